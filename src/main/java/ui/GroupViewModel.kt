/*
 * Holds the result screen state for one group. On creation it starts collecting the group's sync
 * flow in viewModelScope and writes each emitted user into the state flow the UI reads. An error
 * is stored in the state instead, and collection then ends.
 */
package ui

import app.group.GroupRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.GroupInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GroupViewModel(
    private val groupId: String,
    private val groupInteractor: GroupInteractor
) : ViewModel() {

    // Internal state
    private val _uiState = MutableStateFlow(ResultUiState(false, null, null))
    val uiState: StateFlow<ResultUiState> = _uiState.asStateFlow()

    private val events = MutableSharedFlow<Any>()

    init {
        viewModelScope.launch {
            // The collection is cancelled together with viewModelScope when the ViewModel is
            // cleared.
            val interactor: GroupRepository = groupInteractor as GroupRepository
            interactor.syncGroup(groupId)
                .catch { error -> _uiState.update { it.copy(error = error) } }
                .collect { user -> _uiState.update { it.copy(user = user) } }
        }
    }

}
