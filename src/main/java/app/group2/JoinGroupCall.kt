/*
 * Each invoke builds a JoinToGroupBody positionally, userId first, then groupId, and passes it to
 * joinGroup.
 */
package app.group2

import com.cyrafen.secretsants.shared.data.network.body.JoinToGroupBody

class JoinGroupCall(
    val repository: GroupRepository,
    val groupId: String,
    val userId: String
) {
    suspend operator fun invoke() =
        repository.api.joinGroup(JoinToGroupBody(userId, groupId))
}
