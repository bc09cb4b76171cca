/*
 * Each group operation here is turned into a uniform GroupResult. Every method builds a call
 * object from this service plus its own arguments and runs it to get an HttpResponse. It then
 * branches on the status code. On a 2xx status, the body is deserialized into the expected DTO and
 * returned as Success with the numeric status. Any other status returns Failure carrying the raw
 * body text and the status. Most methods run their call through invoke(), while startGame and
 * updateGroup use execute() and cast the result.
 */
package app.game.requests

import com.cyrafen.secretsants.shared.data.network.body.CreateGroupBody
import com.cyrafen.secretsants.shared.data.network.body.JoinToGroupBody
import com.cyrafen.secretsants.shared.data.network.body.RemoveFromGroupBody
import com.cyrafen.secretsants.shared.data.network.body.RemoveGroupBody
import com.cyrafen.secretsants.shared.data.network.body.StartGameBody
import com.cyrafen.secretsants.shared.data.network.dto.GroupWrapperDto
import com.cyrafen.secretsants.shared.data.network.dto.GroupsWrapperDto
import com.cyrafen.secretsants.shared.data.network.dto.UserWrapperDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import result.GroupResult

/**
 * The client is a public property, so the call objects that receive this service as their first
 * argument can read it.
 */
class GroupService(val client: HttpClient) {

    suspend fun createGroup(body: CreateGroupBody): GroupResult<GroupWrapperDto> {
        val request = CreateGroupCall(this, body).invoke()
        // isSuccess() is true only for status codes 200 through 299, so redirects and errors alike
        // become Failure.
        return if (request.status.isSuccess()) {
            // Ktor's body() throws if the content cannot be converted to the requested type, so a
            // malformed 2xx response escapes as an exception instead of a Failure.
            val data = request.body<GroupWrapperDto>()
            GroupResult.Success(request.status.value, data)
        } else {
            // Failure takes the text first and the code second, which is the reverse of Success's
            // argument order.
            GroupResult.Failure(request.bodyAsText(), request.status.value)
        }
    }

    suspend fun getUser(groupId: String, santaId: String): GroupResult<UserWrapperDto> {
        // The santaId and groupId go to SantaAssignCall, and the response is read as a single user
        // rather than a group.
        val request = SantaAssignCall(this, groupId, santaId).invoke()
        return if (request.status.isSuccess()) {
            val data = request.body<UserWrapperDto>()
            GroupResult.Success(request.status.value, data)
        } else {
            GroupResult.Failure(request.bodyAsText(), request.status.value)
        }
    }

    suspend fun getGroup(groupId: String, userId: String): GroupResult<GroupWrapperDto> {
        val request = GroupIdCall(this, groupId, userId).invoke()
        return if (request.status.isSuccess()) {
            val data = request.body<GroupWrapperDto>()
            GroupResult.Success(request.status.value, data)
        } else {
            GroupResult.Failure(request.bodyAsText(), request.status.value)
        }
    }

    suspend fun getGroups(userId: String): GroupResult<GroupsWrapperDto> {
        // This call takes only a user id and yields the wrapper holding several groups.
        val request = FetchGroupCall(this, userId).invoke()
        return if (request.status.isSuccess()) {
            val data = request.body<GroupsWrapperDto>()
            GroupResult.Success(request.status.value, data)
        } else {
            GroupResult.Failure(request.bodyAsText(), request.status.value)
        }
    }

    suspend fun joinGroup(body: JoinToGroupBody): GroupResult<GroupWrapperDto> {
        val request = JoinGroupCall(this, body).invoke()
        return if (request.status.isSuccess()) {
            val data = request.body<GroupWrapperDto>()
            GroupResult.Success(request.status.value, data)
        } else {
            GroupResult.Failure(request.bodyAsText(), request.status.value)
        }
    }

    suspend fun removeFromGroup(body: RemoveFromGroupBody): GroupResult<Unit> {
        val request = RemoveFromGroupCall(this, body).invoke()
        return if (request.status.isSuccess()) {
            // With a Unit payload, callers of a successful removal learn nothing beyond the status
            // code.
            val data = request.body<Unit>()
            GroupResult.Success(request.status.value, data)
        } else {
            GroupResult.Failure(request.bodyAsText(), request.status.value)
        }
    }

    suspend fun removeGroup(groupId: String, body: RemoveGroupBody): GroupResult<Unit> {
        val request = RemoveGroupCall(this, groupId, body).invoke()
        return if (request.status.isSuccess()) {
            val data = request.body<Unit>()
            GroupResult.Success(request.status.value, data)
        } else {
            GroupResult.Failure(request.bodyAsText(), request.status.value)
        }
    }

    suspend fun startGame(body:StartGameBody): GroupResult<GroupWrapperDto> {
        // If execute() returns anything other than an HttpResponse, the cast throws
        // ClassCastException before the status is checked.
        val request = StartGameRequest(this, body).execute() as HttpResponse
        return if (request.status.isSuccess()) {
            val data = request.body<GroupWrapperDto>()
            GroupResult.Success(request.status.value, data)
        } else {
            GroupResult.Failure(request.bodyAsText(), request.status.value)
        }
    }

    suspend fun updateGroup(groupId: String, body: CreateGroupBody): GroupResult<GroupWrapperDto> {
        // An update reuses the creation body type, but it goes through CreateGroupRequest with the
        // groupId rather than through CreateGroupCall.
        val request = CreateGroupRequest(this, groupId, body).execute() as HttpResponse
        return if (request.status.isSuccess()) {
            val data = request.body<GroupWrapperDto>()
            GroupResult.Success(request.status.value, data)
        } else {
            GroupResult.Failure(request.bodyAsText(), request.status.value)
        }
    }
}
