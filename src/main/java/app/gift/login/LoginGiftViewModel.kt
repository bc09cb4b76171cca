/*
 * Holds the gift-entry screen state in a StateFlow and applies events to it. Text updates and
 * error clearing change the state directly. Submit launches a SubmitGiftJob in viewModelScope, and
 * that job reads and updates uiState itself.
 */
package app.gift.login

import com.cyrafen.secretsanta.shared.domain.api.manager.AuthorizationManager.Data.Builder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.cyrafen.secretsanta.shared.domain.api.manager.AuthorizationManager
import usecase.AuthorizationUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoginGiftViewModel(
    builderId: String,
    authorizationManager: AuthorizationManager,
    val authorizationUseCase: AuthorizationUseCase
) : ViewModel() {

    /**
     * Construction throws if no builder is registered under builderId, or if the one found is not
     * a Builder.
     */
    val authorizationBuilder = authorizationManager.builders[builderId]!! as Builder
    val uiState = MutableStateFlow(LoginGiftUiState(false, null, null, true))

    val state = uiState.asStateFlow()

    private val events = MutableSharedFlow<Any>()

    val eventFlow = events.asSharedFlow()

    fun handleEvent(event: LoginGiftEvent) {
        when (event) {
            is SetGiftEvent -> uiState.update { it.copy(gift = event.gift.take(40)) }
            SubmitEvent -> viewModelScope.launch { SubmitGiftJob(this@LoginGiftViewModel)() }
            ClearErrorEvent -> uiState.update { it.copy(error = null) }
        }
    }
}
