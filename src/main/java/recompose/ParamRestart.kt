/*
 * Calls GroupScreen again with its original arguments when Compose restarts that screen's
 * recompose scope.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package recompose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compat.GroupScreen

/** GroupScreen's restart block. */
class ParamRestart(
    private val groupId: String,
    private val viewModel: ui.GroupViewModel?,
    private val navigateBack: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * changed or 1 sets the lowest changed bit, so the repeated call is treated as forced and does
     * not skip.
     */
    override fun invoke(composer: Composer, force: Int) = GroupScreen(groupId, viewModel, navigateBack, composer, updateChangedFlags(changed or 1))
}
