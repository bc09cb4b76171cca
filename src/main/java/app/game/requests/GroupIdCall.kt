/*
 * GETs the v1 group Id resource for groupId, with santaName sent as its userId parameter, and
 * returns the response.
 */
package app.game.requests

import com.cyrafen.secretsants.shared.data.network.resource.GroupResource
import io.ktor.client.plugins.resources.get

class GroupIdCall(
    private val service: GroupService,
    private val groupId: String,
    private val santaName: String
) {
    suspend operator fun invoke() = service.client.get(GroupResource.V1.Groups.Id(groupId = groupId, userId = santaName))
}
