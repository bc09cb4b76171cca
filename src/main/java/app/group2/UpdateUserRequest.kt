/*
 * Holds a user id and body; invoking it passes both to the api's updateUser.
 */
package app.group2

import com.cyrafen.secretsants.shared.data.network.body.UserBody

class UpdateUserRequest(private val repository: UserApiHolder,
                        private val userId: String,
                        private val body: UserBody) {
    suspend operator fun invoke() = repository.api.updateUser(userId, body)
}
