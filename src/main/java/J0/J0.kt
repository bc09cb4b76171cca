package J0

import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

// R8's names for androidx.compose.ui.semantics, as the scroll-capture walk uses them.

typealias q_2 = SemanticsNode
typealias i = ScrollAxisRange

/** the node's children (the flags ask for replaced, fake and deactivated nodes), config and coordinates */
fun SemanticsNode.g(replaced: Boolean, fake: Boolean, deactivated: Boolean) = children
val SemanticsNode.d: SemanticsConfiguration get() = config
fun SemanticsNode.c() = layoutInfo.coordinates

/** the configuration's properties as a map */
val SemanticsConfiguration.b: Map<SemanticsPropertyKey<*>, Any?> get() = associate { it.key to it.value }

/** ScrollAxisRange's maxValue */
val ScrollAxisRange.b get() = maxValue

object t_2 {
    val i = SemanticsProperties.InvisibleToUser
    val p = SemanticsProperties.VerticalScrollAxisRange
}

object j_2 {
    val e = SemanticsActions.ScrollBy
}
