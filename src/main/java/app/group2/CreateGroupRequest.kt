/*
 * Holds a group name and body, and on invoke passes both to the repository api's updateGroup.
 */
package app.group2

import com.cyrafen.secretsants.shared.data.network.body.CreateGroupBody

class CreateGroupRequest(private val repository: GroupRepository,
                         private val name: String,
                         private val body: CreateGroupBody) {
    suspend operator fun invoke() = repository.api.updateGroup(name, body)
}
