/*
 * Applies the values of one flow to GroupViewModel state, with kind fixed per source: 0 for link
 * requests, 1 for the groups view, 2 for user updates, 3 for a joined group. Any other kind, such
 * as 4 from loadCurrentUser, sets groups as kind 1 does. A value of the wrong type throws
 * ClassCastException.
 */
package app.group4

import androidx.lifecycle.viewModelScope
import app.format.GroupUpdateFormatter
import app.link.LinkAction
import app.link.Links
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model.User
import app.model.Group

// Collector shared by the view model's flows; kind selects which state update is applied.
class UiStateCollector(val viewModel: GroupViewModel, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val action = value as LinkAction?
                if (action != null) {
                    // A non-null action joins using its url as the code, then Links.pending is
                    // cleared; a null action does nothing.
                    val code = action.url
                    viewModel.viewModelScope.launch { viewModel.fetchGroup(code) }
                    Links.pending.value = null
                }
            }
            1 -> {
                viewModel.uiState.update { it.copy(groups = value as List<Group>, isRefreshing = false) }
            }
            2 -> {
                // A null user clears username; otherwise it is formatted.
                val user = value as User?
                viewModel.uiState.update { it.copy(username = user?.let { u -> GroupUpdateFormatter.format(u) }) }
            }
            3 -> {
                val group = value as Group
                // Clears loading and error before setSuccessJoinGroupName, which also closes both
                // alerts.
                viewModel.uiState.update { it.copy(isLoading = false, error = null) }
                viewModel.setSuccessJoinGroupName(group.name)
            }
            else -> {
                viewModel.uiState.update { it.copy(groups = value as List<Group>, isRefreshing = false) }
            }
        }
    }
}
