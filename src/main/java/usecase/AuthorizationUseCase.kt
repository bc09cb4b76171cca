package usecase

import app.group2.GroupApiHolder
import app.model.User
import app.preferences.PreferencesStorage
import com.cyrafen.secretsants.shared.data.network.body.UserBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Signs up: creates the user on the server and stores its id, which turns authState to success. */
class AuthorizationUseCase(private val api: GroupApiHolder, private val store: PreferencesStorage) {
    operator fun invoke(authorization: UserBody): Flow<User> = api.createUser(authorization).onEach { store.setUserId(it.id) }
}
