/*
 * Sets a node's composite key hash during composition.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package outline

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/** A new node's composite key hash: remembered, then set on the node. */
internal object Outlines {
    /**
     * The hash is first stored in the current slot, then Updater.set passes key to block on the
     * node being built.
     */
    fun updateCompositeKeyHash(hash: Int, composer: Composer, key: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        Updater<ComposeUiNode>(composer).set(key, block)
    }
}
