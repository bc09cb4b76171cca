package app.compat

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

/** A scroll-capture candidate: a scrollable node, its depth, its bounds in the window and its coordinates. */
class ScrollCaptureCandidate(val node: SemanticsNode, val depth: Int, val viewportBoundsInWindow: IntRect, val coordinates: LayoutCoordinates)
