/*
 * Wraps three user calls (create, read and update) over a shared Ktor HttpClient whose URLs come
 * from the type-safe UserResource classes. Each method sends its request and checks the status. It
 * then either decodes the JSON body into UserWrapperDto or reads the text into a Failure. The
 * methods keep no state beyond the client, so they can be called in any order.
 */
package app.game.requests

import com.cyrafen.secretsants.shared.data.network.body.UserBody
import com.cyrafen.secretsants.shared.data.network.dto.UserWrapperDto
import com.cyrafen.secretsants.shared.data.network.resource.UserResource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import result.GroupResult

/**
 * Every call maps only 2xx statuses to Success carrying a UserWrapperDto; any other status
 * becomes Failure with the raw response text, so callers must check the result type first.
 */
class UserRepository(val client: HttpClient)  {

    suspend fun createUser(body: UserBody?): GroupResult<UserWrapperDto> {
        // The client must have the Resources plugin installed for this resource-based post to
        // build its URL.
        val response = client.post(UserResource.V1.Users()) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        return if (response.status.isSuccess()) {
            // Decoding or network errors are not caught here, so they are thrown to the caller
            // rather than returned as Failure.
            val dto = response.body<UserWrapperDto>()
            GroupResult.Success(response.status.value, dto)
        } else {
            // Failure takes the text first and the status code second, unlike Success.
            GroupResult.Failure(response.bodyAsText(), response.status.value)
        }
    }

    suspend fun getUser(userId: String): GroupResult<UserWrapperDto> {
        // The id goes into the path of the Id resource, and no body or content type is sent.
        val response = client.get(UserResource.V1.Users.Id(userId))
        return if (response.status.isSuccess()) {
            val dto = response.body<UserWrapperDto>()
            GroupResult.Success(response.status.value, dto)
        } else {
            GroupResult.Failure(response.bodyAsText(), response.status.value)
        }
    }

    suspend fun updateUser(userId: String, body: UserBody?): GroupResult<UserWrapperDto> {
        // Uses PUT on the same Id path as getUser, carrying the JSON body as createUser does.
        val response = client.put(UserResource.V1.Users.Id(userId)) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        return if (response.status.isSuccess()) {
            val dto = response.body<UserWrapperDto>()
            GroupResult.Success(response.status.value, dto)
        } else {
            GroupResult.Failure(response.bodyAsText(), response.status.value)
        }
    }
}
