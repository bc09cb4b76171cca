/*
 * POSTs the JoinToGroupBody with a JSON content type to the v1 joins resource through the
 * service's client, and returns the response.
 */
package app.game.requests

import com.cyrafen.secretsants.shared.data.network.body.JoinToGroupBody
import com.cyrafen.secretsants.shared.data.network.resource.GroupResource
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class JoinGroupCall(
    private val service: GroupService,
    private val body: JoinToGroupBody?
) {
    suspend operator fun invoke() = service.client.post(GroupResource.V1.Joins()) {
        contentType(ContentType.Application.Json)
        // The qualifier picks the class field over the builder's body property.
        setBody(this@JoinGroupCall.body)
    }
}
