/*
 * Invoking it POSTs the CreateGroupBody with a JSON content type to the v1 groups resource through
 * the service's client, and returns the response.
 */
package app.game.requests

import com.cyrafen.secretsants.shared.data.network.body.CreateGroupBody
import com.cyrafen.secretsants.shared.data.network.resource.GroupResource
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class CreateGroupCall(
    private val service: GroupService,
    private val body: CreateGroupBody?
) {
    suspend operator fun invoke() = service.client.post(GroupResource.V1.Groups()) {
        contentType(ContentType.Application.Json)
        // The qualifier sends this class's body field, not the request builder's own body
        // property.
        setBody(this@CreateGroupCall.body)
    }
}
