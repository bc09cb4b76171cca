package q0

/** R8's name for Painter. */
typealias f = androidx.compose.ui.graphics.painter.Painter
