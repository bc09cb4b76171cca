package app.ui.fields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A read-only field that opens the date-and-time alert when clicked. */
@Composable
fun DateField(text: String, modifier: Modifier?, enabled: Boolean, onClick: () -> Unit, label: @Composable () -> Unit) =
    OutlinedTextField(
        text, {}, (modifier ?: Modifier.fillMaxWidth()).clickable(onClick = onClick), enabled = enabled, readOnly = true, label = label,
        colors = OutlinedTextFieldDefaults.colors(disabledTextColor = Color.Black),
    )
