package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.ui.theme.AppColors

/** The app's button; a painter, when given, comes before the content. */
@Composable
fun AppButton(
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    painter: Painter? = null,
) = Button(onClick, modifier, enabled, colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary)) {
    painter?.let { androidx.compose.material3.Icon(it, null) }
    content()
}

/** The app's text field. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable () -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = true,
) = OutlinedTextField(value, onValueChange, modifier, label = label, keyboardOptions = keyboardOptions, singleLine = singleLine)
