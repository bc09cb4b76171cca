/*
 * Calls NavHostScreen again with its original arguments when Compose restarts that screen's
 * recompose scope.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package restart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compat.NavHostScreen
import app.creategroup.CreateGroupViewModel

/** NavHostScreen's restart block. */
class ViewModelRestart(
    private val changed: Int,
    private val kind: Int,
    private val viewModel: CreateGroupViewModel?,
    private val navigateBack: () -> Unit,
) : (Composer, Int) -> Unit {
    /**
     * changed or 1 sets the lowest changed bit, so NavHostScreen runs instead of skipping.
     */
    override fun invoke(composer: Composer, force: Int) = NavHostScreen(viewModel, navigateBack, composer, updateChangedFlags(changed or 1))
}
