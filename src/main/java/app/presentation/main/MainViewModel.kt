/*
 * Turns the authorization manager's authState into MainUiState for the activity. It starts eagerly
 * in viewModelScope with a loading AuthPending value, so readers have a state before the store
 * answers. Each later auth result replaces that state with isLoading false.
 */
package app.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthPending
import com.cyrafen.secretsanta.shared.domain.api.manager.AuthorizationManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The activity's state: whether a user has signed up, pending until the store is read. */
class MainViewModel(authorizationManager: AuthorizationManager) : ViewModel() {
    val uiState: StateFlow<MainUiState> = authorizationManager.authState
        .map { MainUiState(isLoading = false, error = null, authorizationState = it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MainUiState(isLoading = true, error = null, authorizationState = AuthPending))
}
