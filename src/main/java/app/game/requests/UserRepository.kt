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
import repository.BaseRepository
import result.ApiError
import result.ApiResult
import result.ApiSuccess

/**
 * Every call maps only 2xx statuses to ApiSuccess carrying a UserWrapperDto; any other status
 * becomes ApiError with the raw response text, so callers must check the result type first.
 */
class UserRepository(val client: HttpClient) : BaseRepository() {

    suspend fun createUser(body: UserBody?): ApiResult {
        val response = client.post(UserResource.V1.Users()) {
            // Marks the request body as JSON so the body set below is sent in that format.
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        return if (response.status.isSuccess()) {
            val dto = response.body<UserWrapperDto>()
            ApiSuccess(response.status.value, dto)
        } else {
            // ApiError takes the text first and the status code second, unlike ApiSuccess.
            ApiError(response.bodyAsText(), response.status.value)
        }
    }

    suspend fun getUser(userId: String): ApiResult {
        val response = client.get(UserResource.V1.Users.Id(userId))
        return if (response.status.isSuccess()) {
            val dto = response.body<UserWrapperDto>()
            ApiSuccess(response.status.value, dto)
        } else {
            ApiError(response.bodyAsText(), response.status.value)
        }
    }

    suspend fun updateUser(userId: String, body: UserBody?): ApiResult {
        val response = client.put(UserResource.V1.Users.Id(userId)) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        return if (response.status.isSuccess()) {
            val dto = response.body<UserWrapperDto>()
            ApiSuccess(response.status.value, dto)
        } else {
            ApiError(response.bodyAsText(), response.status.value)
        }
    }
}
