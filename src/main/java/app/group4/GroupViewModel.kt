/*
 * Holds the home screen state in one MutableStateFlow and changes it through handleAction and
 * three flow-observing coroutines started at creation. Every change goes through update with copy,
 * so fields that are not named keep their values. Join and load actions run in viewModelScope, and
 * their results come back through UiStateCollector into uiState.
 */
package app.group4

import app.action.GroupAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.GroupInteractor
import app.domain.UserInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GroupViewModel(
    val groupInteractor: GroupInteractor,
    val userInteractor: UserInteractor
) : ViewModel() {
    val uiState: MutableStateFlow<HomeUiState> = MutableStateFlow<HomeUiState>(
        HomeUiState(
            isLoading = false,
            error = null,
            username = null,
            showAd = false,
            isRefreshing = false,
            groups = emptyList(),
            showAddGroupAlert = false,
            showJoinGroupAlert = false,
            successJoinGroupName = null
        )
    )
    /**
     * Read-only view for the UI; all writes go through uiState.
     */
    val uiStateHolder: StateFlow<HomeUiState> = uiState.asStateFlow()

    fun handleAction(action: GroupAction) {
        // Any action not listed here throws NoWhenBranchMatchedException.
        when (action) {
            DismissError -> {
                uiState.update { it.copy(error = null) }
            }
            is JoinToGroup -> {
                viewModelScope.launch { fetchGroup(action.code) }
            }
            is ShowAddGroupAlert -> {
                // Opening or closing one alert also closes the other and clears the joined name,
                // so these updates never show both alerts together.
                uiState.update { it.copy(showAddGroupAlert = action.show, showJoinGroupAlert = false, successJoinGroupName = null) }
            }
            is ShowJoinGroupAlert -> {
                uiState.update { it.copy(showAddGroupAlert = false, showJoinGroupAlert = action.show, successJoinGroupName = null) }
            }
            ClearJoinName -> {
                setSuccessJoinGroupName(null)
            }
            LoadCurrentUser -> {
                viewModelScope.launch { loadCurrentUser() }
            }
            ShowAd -> {
                // Once this is true, appOpenAdLoad returns early and loads nothing.
                uiState.update { it.copy(showAd = true) }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** Pull to refresh: my groups are loaded again. */
    fun refresh() = handleAction(LoadCurrentUser)

    fun setSuccessJoinGroupName(name: String?) {
        // Setting a name, or null, also closes both alerts.
        uiState.update { it.copy(successJoinGroupName = name, showAddGroupAlert = false, showJoinGroupAlert = false) }
    }

    /**
     * uiState is initialized above, so the observers launched here can update it from their first
     * emission.
     */
    init {
        val appOpenAdOpened: MutableSharedFlow<Unit> = MutableSharedFlow<Unit>()
        viewModelScope.launch { observeGroups() }
        viewModelScope.launch { observeUser() }
        viewModelScope.launch { observeRequests() }
    }
}
