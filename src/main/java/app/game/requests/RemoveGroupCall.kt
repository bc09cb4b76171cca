/*
 * DELETEs the v1 group Id resource named by groupName, carrying a RemoveGroupBody as JSON, and
 * returns the response.
 */
package app.game.requests

import com.cyrafen.secretsants.shared.data.network.body.RemoveGroupBody
import com.cyrafen.secretsants.shared.data.network.resource.GroupResource
import io.ktor.client.plugins.resources.delete
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class RemoveGroupCall(
    private val service: GroupService,
    private val groupName: String,
    private val body: RemoveGroupBody?
) {
    /**
     * groupName fills the groupId slot, and unlike GroupIdCall no userId is given.
     */
    suspend operator fun invoke() = service.client.delete(GroupResource.V1.Groups.Id(groupId = groupName)) {
        contentType(ContentType.Application.Json)
        setBody(this@RemoveGroupCall.body)
    }
}
