/*
 * Holds the name-entry screen state and turns ScreenAction events into state changes or
 * navigation. Each field-changing action copies the state through state.update and then recomputes
 * isNextValid, so validity always follows the latest fields. Submit launches SaveNameContinuation
 * in viewModelScope, which reads the state and emits a NavigateToAvatar effect on events. uiState
 * and effects are read-only views of these same flows.
 */
package login

import action.ScreenAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.cyrafen.secretsanta.shared.domain.api.manager.AuthorizationManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LoginNameViewModel(internal val authorizationManager: AuthorizationManager) : ViewModel() {
    internal val state = MutableStateFlow(
        value = LoginNameUiState(
            isLoading = false,
            error = null,
            firstName = null,
            lastName = null,
            isAgree = false,
            isNextValid = false,
        )
    )
    val uiState = state.asStateFlow()

    /**
     * Without a replay buffer, an effect emitted while nothing collects effects is dropped.
     */
    internal val events = MutableSharedFlow<NavigateToAvatar>()
    val effects = events.asSharedFlow()

    fun onEvent(action: ScreenAction) {
        when (action) {
            is SetAgreed -> {
                state.update {
                    it.copy(isAgree = action.isAgree)
                }
                updateNextValid()
            }
            is SetFirstName -> {
                state.update {
                    // Longer input is cut, e.g. a 25-character name keeps only its first 20
                    // characters.
                    it.copy(firstName = action.firstName.take(MaxNameLength))
                }
                updateNextValid()
            }
            is SetLastName -> {
                state.update {
                    it.copy(lastName = action.lastName.take(MaxNameLength))
                }
                updateNextValid()
            }
            Submit -> viewModelScope.launch {
                SaveNameContinuation(viewModel = this@LoginNameViewModel).invoke()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Next is valid only when both names contain a non-blank character and the user has agreed; a
     * first name of only spaces keeps it false.
     */
    fun updateNextValid() {
        state.update {
            val isValid = !it.firstName.isNullOrBlank() &&
                !it.lastName.isNullOrBlank() &&
                it.isAgree
            it.copy(isNextValid = isValid)
        }
    }

    companion object {
        private const val MaxNameLength = 20
    }
}
