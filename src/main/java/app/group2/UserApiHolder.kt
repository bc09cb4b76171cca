/*
 * Turns the user endpoints into cold flows. Each callbackFlow builds a request object that holds
 * this holder and the arguments. It hands that object, with the producer scope, to a handler whose
 * handle() does the call. The answer is read through FlowSource kind 1 as a UserDto and mapped to
 * a User.
 */
package app.group2

import app.game.requests.UserRepository
import app.model.User
import app.preferences.PreferencesStorage
import com.cyrafen.secretsants.shared.data.network.body.UserBody
import com.cyrafen.secretsants.shared.data.network.dto.UserDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import mapper.GroupMapper

/**
 * The user calls as flows: each emits the mapped user once, or fails with ErrorResult carrying the
 * server's message; store keeps the signed-up user's id.
 */
class UserApiHolder(val api: UserRepository, val store: PreferencesStorage) {
    fun createUser(body: UserBody): Flow<User> =
        user(callbackFlow { SaveUserResultHandler(this, SaveUserRequest(this@UserApiHolder, body)).handle() })

    fun getUser(userId: String): Flow<User> =
        user(callbackFlow { DeleteUserResultHandler(this, DeleteUserRequest(this@UserApiHolder, userId)).handle() })

    fun updateUser(userId: String, body: UserBody): Flow<User> =
        user(callbackFlow { UpdateUserResultHandler(this, UpdateUserRequest(this@UserApiHolder, userId, body)).handle() })

    /**
     * Kind 1 is also the kind GroupRepository.syncGroup uses for UserDto answers.
     */
    private fun user(flow: Flow<Any?>) = FlowSource<UserDto>(flow, 1).map(GroupMapper::toDomain)
}
