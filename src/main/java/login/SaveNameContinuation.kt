/*
 * Saves the entered names into a new Builder, with a missing name saved as an empty string, under
 * a random UUID in the builders map. It then emits NavigateToAvatar with that id so the screen can
 * move on.
 */
package login

import app.preferences.PreferencesStorage
import com.cyrafen.secretsanta.shared.domain.api.manager.AuthorizationManager.Data.Builder
import java.util.UUID

internal class SaveNameContinuation(private val viewModel: LoginNameViewModel) {
    suspend operator fun invoke() {
        val currentState = viewModel.state.value
        val data = Builder().apply { setName(currentState.firstName ?: "", currentState.lastName ?: "") }
        val id = UUID.randomUUID().toString()

        (viewModel.authorizationManager as PreferencesStorage).builders[id] = data

        viewModel.events.emit(NavigateToAvatar(id))
    }
}
