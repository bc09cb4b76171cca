/*
 * GETs the v1 groups resource with name as its userId parameter, and returns the response.
 */
package app.game.requests

import com.cyrafen.secretsants.shared.data.network.resource.GroupResource
import io.ktor.client.plugins.resources.get

class FetchGroupCall(
    private val service: GroupService,
    private val name: String
) {
    suspend operator fun invoke() = service.client.get(GroupResource.V1.Groups(userId = name))
}
