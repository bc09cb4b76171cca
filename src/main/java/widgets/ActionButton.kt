package widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.ui.components.AppButton

/** The group's action button: the app's button with its icon. */
@Composable
fun ActionButton(onClick: () -> Unit, content: @Composable RowScope.() -> Unit, modifier: Modifier, contentModifier: Modifier, painter: Painter) =
    AppButton(onClick, content, modifier, true, painter)
