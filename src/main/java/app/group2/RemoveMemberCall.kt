/*
 * Each invoke passes the same stored body to removeFromGroup on the repository's API.
 */
package app.group2

import com.cyrafen.secretsants.shared.data.network.body.RemoveFromGroupBody

class RemoveMemberCall(
    val repository: GroupRepository,
    val body: RemoveFromGroupBody
) {
    suspend operator fun invoke() =
        repository.api.removeFromGroup(body)
}
