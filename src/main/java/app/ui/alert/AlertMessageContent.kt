package app.ui.alert

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * Renders a single-line text field bound to [titleState].
 */
fun alertMessageContent(
    titleState: MutableState<String>
): @Composable ColumnScope.(FieldAlertScope) -> Unit = { alertData ->
    val title = titleState.value
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Characters,
        autoCorrectEnabled = true,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done
    )
    val onValueChange = remember { AlertStateUpdater(titleState) }
    UiKitTextField(
        value = title,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = alertData.label) },
        keyboardOptions = keyboardOptions,
        singleLine = true
    )
}
