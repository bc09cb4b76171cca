package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/** R8's name for onGloballyPositioned. */
object a_2 {
    @Suppress("UNCHECKED_CAST")
    fun d(modifier: Modifier, onPositioned: (Any?) -> Any?) = modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
}
