/*
 * Drives the avatar step of sign-up. select records the choice in the state flow. onSubmit writes
 * the choice onto the sign-up builder and then emits an ActionId so the screen can move on. The
 * builder is looked up by builderId in AuthorizationManager, so it must already be stored there
 * when onSubmit runs.
 */
package picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrafen.secretsanta.shared.domain.api.manager.AuthorizationManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class PickerUiState(
    val isLoading: Boolean,
    val error: Throwable?,
    val selectedId: String?,
    val isNextValid: Boolean,
)

/** Emitted when the avatar is set on the sign-up builder: the gift step follows with that builder. */
data class ActionId(val id: String)

/**
 * The avatar step of the sign-up: the chosen avatar goes onto the builder stored under builderId.
 */
class PickerViewModel(
    private val builderId: String,
    private val authorizationManager: AuthorizationManager,
) : ViewModel() {
    /**
     * isLoading and error are never changed by this class.
     */
    private val state = MutableStateFlow(PickerUiState(isLoading = false, error = null, selectedId = null, isNextValid = false))
    val uiState = state.asStateFlow()

    /**
     * There is no replay or buffer: emit waits for the current collectors, and the event is lost
     * if nothing is collecting.
     */
    private val mutableEvents = MutableSharedFlow<ActionId>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Any selection makes Next valid, and nothing turns it off again.
     */
    fun select(id: String) = state.update { it.copy(selectedId = id, isNextValid = true) }

    fun onSubmit() {
        // With no selection, nothing is launched.
        val avatarId = state.value.selectedId ?: return
        viewModelScope.launch {
            authorizationManager.builders[builderId]!!.setAvatar(avatarId)
            // The event is emitted only after setAvatar returns, so the next step finds the avatar
            // on the builder.
            mutableEvents.emit(ActionId(builderId))
        }
    }
}
