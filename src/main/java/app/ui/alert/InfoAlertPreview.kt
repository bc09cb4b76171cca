package app.ui.alert

import androidx.compose.runtime.Composable

/**
 * Info alert content filled with placeholder text.
 */
val InfoAlertPreview: @Composable InfoAlertScope.() -> Unit = {
    title = "Hello world"
    message = "Lorem ipsum dolar sit amet"
}
