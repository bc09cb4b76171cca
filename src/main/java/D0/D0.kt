package D0

import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.SemanticsNode

/** R8's names: a semantics node's visibility and LocalInspectionMode. */
object X_2 {
    fun m(node: SemanticsNode) = node.layoutInfo.isPlaced && node.layoutInfo.isAttached
}

object J0_2 {
    val a = LocalInspectionMode
}
