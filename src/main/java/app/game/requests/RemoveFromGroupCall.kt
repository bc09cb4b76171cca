/*
 * Sends a DELETE with a JSON body to the same v1 joins resource that JoinGroupCall posts to, so
 * only the HTTP method tells the two requests apart.
 */
package app.game.requests

import com.cyrafen.secretsants.shared.data.network.body.RemoveFromGroupBody
import com.cyrafen.secretsants.shared.data.network.resource.GroupResource
import io.ktor.client.plugins.resources.delete
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class RemoveFromGroupCall(
    private val service: GroupService,
    private val body: RemoveFromGroupBody?
) {
    suspend operator fun invoke() = service.client.delete(GroupResource.V1.Joins()) {
        contentType(ContentType.Application.Json)
        // The qualifier picks the class field over the builder's body property.
        setBody(this@RemoveFromGroupCall.body)
    }
}
