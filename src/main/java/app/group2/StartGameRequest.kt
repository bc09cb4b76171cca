/*
 * Invoking it suspends on the repository api's startGame with the stored body.
 */
package app.group2

import com.cyrafen.secretsants.shared.data.network.body.StartGameBody

class StartGameRequest(private val repository: GroupRepository,
                       private val body: StartGameBody) {
    suspend operator fun invoke() = repository.api.startGame(body)
}
