/*
 * Wraps Material3 button and text field calls in the app's look: a button in the primary colour
 * with an optional leading icon, a text button pairing an icon with a word from resources, and an
 * outlined text field that is single-line by default. Callers pass resource ids or painters, and
 * the wrappers supply the rest.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
    // The icon has no content description, so accessibility services treat it as decoration and
    // read the content instead.
    painter?.let { androidx.compose.material3.Icon(it, null) }
    content()
}

/** A button that shows its icon and a word saying what it does. */
@Composable
fun WordButton(onClick: () -> Unit, icon: Int, word: Int, modifier: Modifier = Modifier, tint: Color? = null) = TextButton(onClick, modifier) {
    // An 18 dp icon; without a tint it takes the current content colour, which inside a TextButton
    // is the button's own.
    Icon(painterResource(icon), null, Modifier.size(18.dp), tint ?: LocalContentColor.current)
    // The start padding keeps the word 4 dp clear of the icon.
    Text(stringResource(word), Modifier.padding(start = 4.dp))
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
