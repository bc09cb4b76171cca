/*
 * The home screen's actions, and the step objects that its group flows plug into onStart and
 * catch. A join sets isLoading, and loading the list sets isRefreshing. On an error the step
 * clears the matching flag and stores the error, writing the view model's uiState directly.
 */
package app.group4

import app.action.GroupAction
import app.model.Group
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

data object DismissError : GroupAction()

data object ClearJoinName : GroupAction()

/** Loads my groups from the server. */
data object LoadCurrentUser : GroupAction()

/** The app-open ad has been shown. */
data object ShowAd : GroupAction()

data class ShowAddGroupAlert(val show: Boolean) : GroupAction()

data class ShowJoinGroupAlert(val show: Boolean) : GroupAction()

/** onStart of a join: loading. */
class JoinGroupStart(private val viewModel: GroupViewModel) : suspend (FlowCollector<Group>) -> Unit {
    /**
     * The collector is untouched; the join's request starts after this state change.
     */
    override suspend fun invoke(collector: FlowCollector<Group>) = viewModel.uiState.update { it.copy(isLoading = true) }
}

/** onStart of loading my groups: refreshing. */
class LoadMyGroupsStart(private val viewModel: GroupViewModel) : suspend (FlowCollector<List<Group>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Group>>) = viewModel.uiState.update { it.copy(isRefreshing = true) }
}

/** catch of a join (kind 0) or of loading my groups (kind 1): the error is shown. */
class FetchGroupsStep<T>(private val viewModel: GroupViewModel, private val completion: Any?, private val kind: Int) :
    suspend (FlowCollector<T>, Throwable) -> Unit {
    /**
     * update may rerun the lambda when another writer gets there first, so it must stay free of
     * side effects. Kind 0 clears isLoading; any other kind clears isRefreshing.
     */
    override suspend fun invoke(collector: FlowCollector<T>, error: Throwable) = viewModel.uiState.update {
        if (kind == 0) it.copy(isLoading = false, error = error) else it.copy(isRefreshing = false, error = error)
    }
}
