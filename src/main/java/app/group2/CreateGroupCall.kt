/*
 * Each invoke passes the same stored body to the repository API's createGroup.
 */
package app.group2

import com.cyrafen.secretsants.shared.data.network.body.CreateGroupBody

class CreateGroupCall(
    val repository: GroupRepository,
    val body: CreateGroupBody
) {
    suspend operator fun invoke() =
        repository.api.createGroup(body)
}
