package I0

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

/** R8's names for scroll capture: a candidate node and the callback that receives each one. */
class l_2(val node: SemanticsNode, val depth: Int, val viewportBoundsInWindow: IntRect, val coordinates: LayoutCoordinates)

typealias j_2 = (l_2) -> Unit
