/*
 * Posts a draw-start body as JSON to the version-two draw resource through the service's client;
 * no group id enters the path here.
 */
package app.game.requests

import com.cyrafen.secretsants.shared.data.network.body.StartGameBody
import com.cyrafen.secretsants.shared.data.network.resource.GroupResource
import io.ktor.client.plugins.resources.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

class StartGameRequest {
    private val service: GroupService
    private val body: StartGameBody

    constructor(service: GroupService, body: StartGameBody) {
        this.service = service
        this.body = body
    }

    suspend fun execute(): Any {
        return service.client.request(GroupResource.V2.Draw()) {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            // Labelled so it resolves to this class's field rather than the request builder's body
            // property.
            setBody(this@StartGameRequest.body)
        }
    }
}
