package app.ui.alert

import androidx.compose.runtime.Composable

internal class RadioOptionsBuilder {
    /**
     * Collects the radios declared by [content] into this state's options.
     */
    @Composable
    fun RadioAlertScope.buildOptions(content: @Composable RadioGroupScope.() -> Unit) {
        val scope = RadioGroupScope()
        scope.content()
        // This replaces any earlier options with exactly the radios declared in this pass.
        options = scope.options
    }
}
