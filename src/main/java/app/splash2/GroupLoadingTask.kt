/*
 * Collects the view model's group-loading flow into a GroupCollector; any upstream failure instead
 * emits NavigateToAuth.
 */
package app.splash2

import app.common.GroupCollector
import kotlinx.coroutines.flow.catch

class GroupLoadingTask(private val viewModel: SplashViewModel) {
    suspend operator fun invoke() {
        viewModel.groupInteractor.loadMyGroups()
            .catch {
                viewModel.uiEvents.emit(NavigateToAuth)
            }.collect(GroupCollector(5, viewModel))
    }
}
