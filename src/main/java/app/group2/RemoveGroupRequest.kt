/*
 * Holds a group id and removal body; invoking it suspends on the repository api's removeGroup with
 * both.
 */
package app.group2

import com.cyrafen.secretsants.shared.data.network.body.RemoveGroupBody

class RemoveGroupRequest(private val repository: GroupRepository,
                         private val groupId: String,
                         private val body: RemoveGroupBody) {
    suspend operator fun invoke() = repository.api.removeGroup(groupId, body)
}
