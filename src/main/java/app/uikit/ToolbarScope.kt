/*
 * Collects a top bar's buttons. Screens call navigationIcon and action while building, and the app
 * bar then reads navigation and actions to draw them.
 */
package app.uikit

import androidx.compose.ui.graphics.Color
import com.cyrafen.secretsanta.R
import icons.Icons

/** A top bar's buttons: the navigation icon and the actions, as the screens declare them. */
class ToolbarScope {
    class Item(val icon: Int, val tint: Color?, val kind: Icons?, val onClick: () -> Unit, val word: Int = R.string.back)

    /**
     * Only navigationIcon sets it, and a second call replaces the first.
     */
    var navigation: Item? = null
        private set
    /**
     * Kept in call order; the same action added twice shows twice.
     */
    val actions = mutableListOf<Item>()

    /** An action and the word it shows; without one it says Back, as personal data's bar, whose action is the way back. */
    fun action(icon: Int, tint: Color, onClick: () -> Unit, word: Int = R.string.back) {
        actions += Item(icon, tint, null, onClick, word)
    }

    fun navigationIcon(icon: Int, kind: Icons, onClick: () -> Unit) {
        navigation = Item(icon, null, kind, onClick)
    }
}
