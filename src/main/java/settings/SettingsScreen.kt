/*
 * Composes the group-details body inside a restart group and registers SettingsContent so that
 * Compose can run it again with the same arguments.
 */
package settings

import app.compat.compose
import androidx.compose.runtime.Composer
import app.group3.GroupViewModel
import app.group3.SettingsContent
import app.presentation.group.GroupDetailsBody

/** The group-details screen in its lowered form, restarted through SettingsContent. */
object SettingsScreen {
    @JvmStatic
    fun Content(
        id: String, viewModel: GroupViewModel?, onEdit: (Any?) -> Any?, onResult: (Any?) -> Any?, onInvite: (Any?) -> Any?,
        onBack: () -> Unit, composer: Composer, changed: Int,
    ) {
        // The group key is a fixed constant for this call site.
        val scope = composer.startRestartGroup(-1188418447)
        scope.compose { GroupDetailsBody(id, viewModel, onEdit, onResult, onInvite, onBack) }
        // endRestartGroup returns null when nothing in the group needs restarting, and then no
        // scope is registered.
        @Suppress("UNCHECKED_CAST")
        scope.endRestartGroup()?.updateScope(SettingsContent(id, viewModel, onEdit, onResult, onInvite, onBack, changed) as (Composer, Int) -> Unit)
    }
}
