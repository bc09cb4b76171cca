/*
 * Holds avatar screen state in a StateFlow seeded with the initial id, and sends one-off results
 * through a SharedFlow. onAction handles SelectAvatar by storing the id and setting loading and
 * save-valid. It handles ConfirmAvatar by emitting ReturnAvatarId with the current id.
 */
package app.avatar

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AvatarViewModel(
    private val initialAvatarId: String
): ViewModel() {
    private val mutableUiState: MutableStateFlow<AvatarUiState> = MutableStateFlow(AvatarUiState(isLoading = false, error = null, avatarId = initialAvatarId, isSaveValid = false))
    val uiState: StateFlow<AvatarUiState> = mutableUiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until collectors take the value, and values emitted
     * while nobody collects are dropped.
     */
    private val mutableEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    fun onAction(action: AvatarAction) {
        when(action) {
            is SelectAvatar -> viewModelScope.launch {
                // update re-applies the copy if the state changed concurrently.
                mutableUiState.update { current ->
                    current.copy(isLoading = true, isSaveValid = true, avatarId = action.id)
                }
            }
            ConfirmAvatar -> viewModelScope.launch {
                // A null avatarId falls back to the empty string literal.
                val avatarId = mutableUiState.value.avatarId ?: ""
                mutableEvents.emit(ReturnAvatarId(avatarId))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
