package app.uikit

import androidx.compose.ui.graphics.Color
import icons.Icons

/** A top bar's buttons: the navigation icon and the actions, as the screens declare them. */
class ToolbarScope {
    class Item(val icon: Int, val tint: Color?, val kind: Icons?, val onClick: () -> Unit)

    var navigation: Item? = null
        private set
    val actions = mutableListOf<Item>()

    fun action(icon: Int, tint: Color, onClick: () -> Unit) {
        actions += Item(icon, tint, null, onClick)
    }

    fun navigationIcon(icon: Int, kind: Icons, onClick: () -> Unit) {
        navigation = Item(icon, null, kind, onClick)
    }
}
