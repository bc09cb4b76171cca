/*
 * Wraps the user API's create call in a flow.
 */
package usecase

import app.group2.UserApiHolder
import app.model.User
import com.cyrafen.secretsants.shared.data.network.body.UserBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Signs up: creates the user on the server and stores its id, which turns authState to success. */
class AuthorizationUseCase(private val api: UserApiHolder) {
    /**
     * onEach stores each user's id before that user reaches the collector. The flow is cold, so
     * nothing is sent until it is collected.
     */
    operator fun invoke(authorization: UserBody): Flow<User> = api.createUser(authorization).onEach { api.store.setUserId(it.id) }
}
