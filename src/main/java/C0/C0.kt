@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package C0

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.findNearestAncestor

// R8's names for androidx.compose.ui.node: the node constructor and updaters, DelegatableNode.

typealias l_2 = DelegatableNode
internal typealias u_2 = androidx.compose.ui.node.NodeCoordinator

internal object i {
    val b = ComposeUiNode.Constructor
    val c = ComposeUiNode.SetModifier
    val d = ComposeUiNode.SetResolvedCompositionLocals
    val e = ComposeUiNode.SetMeasurePolicy
    val f = ComposeUiNode.SetCompositeKeyHash
}

internal object f {
    fun s(node: DelegatableNode) = node.requireLayoutCoordinates()
    fun j(node: DelegatableNode, key: Any?) = node.findNearestAncestor(key)
    fun t(node: DelegatableNode) = node.requireLayoutNode()
}

/** NodeCoordinator's tail, measured size and localToRoot */
internal val androidx.compose.ui.node.NodeCoordinator.K get() = tail
internal val androidx.compose.ui.node.NodeCoordinator.d: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
internal fun androidx.compose.ui.node.NodeCoordinator.U(offset: Long): Long = localToRoot(androidx.compose.ui.geometry.Offset(j0.c_2.d(offset), j0.c_2.e(offset))).let { app.compat.packFloats(it.x, it.y) }

/** A layout node's node chain and its inner coordinator */
internal val androidx.compose.ui.node.LayoutNode.x get() = nodes
internal val androidx.compose.ui.node.NodeChain.c get() = innerCoordinator

/** An unidentified node element built from a block. */
class c0_2(val block: (Any?, Any?) -> Any?)
