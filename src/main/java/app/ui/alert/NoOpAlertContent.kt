package app.ui.alert

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Alert content that renders nothing.
 */
val NoOpAlertContent: @Composable ColumnScope.(InfoAlertScope) -> Unit = {}
