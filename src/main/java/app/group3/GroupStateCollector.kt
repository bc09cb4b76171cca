package app.group3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.model.Group
// mode selects which flow result this collector applies to the UI state
internal class GroupStateCollector(
    private val viewModel: GroupViewModel,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * A value that is not a Group or null throws ClassCastException in modes 0, 3 and the
     * default branch.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Modes 0 and 1 end a refresh, and every other mode ends a load.
            0 -> viewModel.uiState.update { current ->
                current.copy(isRefreshing = false, group = value as Group?)
            }
            1 -> viewModel.uiState.update { current ->
                current.copy(isRefreshing = false)
            }
            2 -> {
                // The event is emitted before isLoading is cleared.
                viewModel.eventFlow.emit(ActionCompleted)
                viewModel.uiState.update { current ->
                    current.copy(isLoading = false)
                }
            }
            3 -> viewModel.uiState.update { current ->
                current.copy(isLoading = false, group = value as Group?)
            }
            else -> {
                viewModel.eventFlow.emit(GroupUpdated)
                viewModel.uiState.update { current ->
                    current.copy(isLoading = false, group = value as Group?)
                }
            }
        }
    }

    /** Loads the group again (LoadPageContinuation resumes this). */
    suspend fun refreshState() = viewModel.refresh()

    /** Shows the given group as loaded (SaveContinuation resumes this). */
    suspend fun updateGroup(page: Group?) = emit(page)
}
