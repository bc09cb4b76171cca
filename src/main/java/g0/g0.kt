package g0

/** R8's name for the drag-and-drop modifier node. */
typealias f = androidx.compose.ui.draganddrop.DragAndDropModifierNode
