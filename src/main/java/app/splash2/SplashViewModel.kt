/*
 * Drives splash startup: creating the view model launches the auth check in viewModelScope, and
 * navigation results are published as one-shot events.
 */
package app.splash2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.GroupInteractor
import com.cyrafen.secretsanta.shared.domain.api.manager.AuthorizationManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

class SplashViewModel(
    val authorizationManager: AuthorizationManager,
    val groupInteractor: GroupInteractor
) : ViewModel() {

    private val _uiState = MutableStateFlow(AfterSplashUiState())

    /**
     * No replay or buffer: an event emitted while nothing collects is dropped, so collectors must
     * subscribe first.
     */
    val uiEvents = MutableSharedFlow<SplashEvent>()
    val uiEventsFlow = uiEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            SplashStartupTask(this@SplashViewModel)()
        }
    }
}
