/*
 * Wraps a no-argument action as a one-argument callback chosen by screen code: codes 0, 1 and any
 * other code run it on the matching back event, and code 2 sets it as the toolbar's back
 * navigation icon.
 */
package app.creategroup

import app.group.CreateGroupBack
import app.settings.SettingsBack
import icons.Icons
import app.uikit.ToolbarScope
import com.cyrafen.secretsanta.R
internal class ActionHandler(private val screen: Int, private val action: () -> Unit) :
    Function1<Any, Unit> {
    override fun invoke(p: Any) {
        // screen selects which back event or toolbar setup this callback handles
        when (screen) {
            0 -> when (p as  MapBack) {
                MapBack -> action()
            }

            1 -> when (p as  CreateGroupBack) {
                CreateGroupBack -> action()
            }

            2 -> {
                p as ToolbarScope
                p.navigationIcon(R.drawable.ic_back, Icons.X, action)
            }

            else -> when (p as SettingsBack) {
                SettingsBack -> action()
            }
        }
    }
}
