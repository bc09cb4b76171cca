/*
 * Adds one navigation-icon action with the shared icon tint to a toolbar; kind only picks the
 * number given to ToolbarClickHandler with the listener.
 */
package app.personaldata

import android.content.Context
import app.theme.ToolbarColors
import app.toolbar.ToolbarClickHandler
import app.ui.BaseState
import app.uikit.ToolbarScope

class ToolbarContentBuilder(val context: Context, val listener: () -> Unit, val kind: Int) : (ToolbarScope) -> Unit {
    override fun invoke(toolbar: ToolbarScope) {
        when (kind) {
            0 -> {
                BaseState.iconsFor(context).navigationIcon.let {
                    toolbar.action(it, ToolbarColors.iconTint, ToolbarClickHandler(6, listener))
                }
            }
            else -> {
                BaseState.iconsFor(context).navigationIcon.let {
                    toolbar.action(it, ToolbarColors.iconTint, ToolbarClickHandler(8, listener))
                }
            }
        }
    }
}
