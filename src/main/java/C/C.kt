@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package C

import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.relocation.defaultBringIntoViewParent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode

// R8's names for androidx.compose.foundation.relocation: the parent that brings a child into view.

internal typealias a_2 = BringIntoViewParent

internal suspend fun BringIntoViewParent.H(coordinates: LayoutCoordinates, bounds: () -> Rect?) = bringChildIntoView(coordinates, bounds)

object j_2 {
    val q: Any = BringIntoViewResponderNode.TraverseKey
}

internal fun k_2(node: DelegatableNode) = node.defaultBringIntoViewParent()
