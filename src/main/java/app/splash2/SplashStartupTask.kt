/*
 * Waits two seconds, reads the first authorization state, then starts group loading if authorized
 * or emits NavigateToAuth if unauthorized; other states throw.
 */
package app.splash2

import androidx.lifecycle.viewModelScope
import auth.AuthSuccess
import auth.AuthUnauthorized
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class SplashStartupTask(private val viewModel: SplashViewModel) {
    suspend operator fun invoke() {
        delay(2000)
        val state = viewModel.authorizationManager.authState.first()
        when (state) {
            is AuthSuccess -> viewModel.viewModelScope.launch {
                GroupLoadingTask(viewModel)()
            }
            AuthUnauthorized -> {
                viewModel.uiEvents.emit(NavigateToAuth)
            }
            else -> throw Exception("Unsupported state")
        }
    }
}
