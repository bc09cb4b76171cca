/*
 * GETs the Santa child of the v1 group Id resource, built from a parent holding groupId with
 * santaId as its userId, and returns the response.
 */
package app.game.requests

import com.cyrafen.secretsants.shared.data.network.resource.GroupResource
import io.ktor.client.plugins.resources.get

class SantaAssignCall(
    private val service: GroupService,
    private val groupId: String,
    private val santaId: String
) {
    suspend operator fun invoke() = service.client.get(
        GroupResource.V1.Groups.Id.Santa(parent = GroupResource.V1.Groups.Id(groupId = groupId), userId = santaId)
    )
}
