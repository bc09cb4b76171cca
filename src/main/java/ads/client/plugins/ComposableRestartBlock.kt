/*
 * Restart block for BannerAdLayout: on recomposition it reruns the layout with the captured
 * modifier, factory and update.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ads.client.plugins

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** BannerAdLayout's restart block. */
class ComposableRestartBlock(
    private val modifier: Any,
    private val factory: () -> Any?,
    private val update: (Any?) -> Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed or 1 sets the force bit; the modifier must be a Compose Modifier or the cast
     * throws.
     */
    override fun invoke(composer: Composer, force: Int) =
        BannerAdLayout(modifier as androidx.compose.ui.Modifier, factory, update, composer, updateChangedFlags(changed or 1))
}
