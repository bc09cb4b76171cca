@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package S4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/** R8's outlines: the composite key hash set on a new node. */
internal object b_2 {
    fun v(hash: Int, composer: Composer, key: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        Updater<ComposeUiNode>(composer).set(key, block)
    }
}
