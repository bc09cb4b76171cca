/*
 * Invoking it sends the stored user body to the api's createUser.
 */
package app.group2

import com.cyrafen.secretsants.shared.data.network.body.UserBody

class SaveUserRequest(private val repository: UserApiHolder, private val body: UserBody) {
    suspend operator fun invoke() = repository.api.createUser(body)
}
