/*
 * Sends a group-creation body as JSON in a PUT to the version-one group resource addressed by the
 * given group id, using the HTTP client held by the service.
 */
package app.game.requests

import com.cyrafen.secretsants.shared.data.network.body.CreateGroupBody
import com.cyrafen.secretsants.shared.data.network.resource.GroupResource
import io.ktor.client.plugins.resources.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

class CreateGroupRequest {
    private val service: GroupService
    private val groupId: String
    private val body: CreateGroupBody

    constructor(service: GroupService, groupId: String, body: CreateGroupBody) {
        this.service = service
        this.groupId = groupId
        this.body = body
    }

    suspend fun execute(): Any {
        return service.client.request(GroupResource.V1.Groups.Id(groupId = groupId)) {
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
            // The label is needed because inside the request builder a bare body would mean the
            // builder's own body property, not this class's field.
            setBody(this@CreateGroupRequest.body)
        }
    }
}
