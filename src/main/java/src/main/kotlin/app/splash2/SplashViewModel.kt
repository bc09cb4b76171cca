package app.splash2

import app.auth.AuthorizationManager
import app.base.ViewModelBase
import app.base.launchTask
import app.group.GroupInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

class SplashViewModel(
    val authorizationManager: AuthorizationManager,
    val groupInteractor: GroupInteractor
) : ViewModelBase() {

    private val _uiState = MutableStateFlow(AfterSplashUiState())

    /**
     * With no replay and no buffer, emit waits for subscribers, and an event emitted while nobody
     * collects is lost.
     */
    val uiEvents = MutableSharedFlow<NavigateToAuth>()
    val uiEventsFlow = uiEvents.asSharedFlow()

    init {
        launchTask {
            SplashStartupTask(this@SplashViewModel)()
        }
    }
}
