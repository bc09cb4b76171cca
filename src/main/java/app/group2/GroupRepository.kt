/*
 * Turns each GroupService call into a cold Flow built with callbackFlow. A handler class, or
 * handle for plain reads, sends the raw answer or cancels the producer with ErrorResult.
 * FlowSource, given a numeric kind, reads the answer as a typed flow, and group and syncGroup map
 * it to domain types through GroupMapper. Nothing is requested until a flow is collected.
 */
package app.group2

import app.game.requests.GroupService
import app.model.Group
import com.cyrafen.secretsants.shared.data.network.body.CreateGroupBody
import com.cyrafen.secretsants.shared.data.network.body.JoinToGroupBody
import com.cyrafen.secretsants.shared.data.network.body.RemoveFromGroupBody
import com.cyrafen.secretsants.shared.data.network.body.RemoveGroupBody
import com.cyrafen.secretsants.shared.data.network.body.StartGameBody
import com.cyrafen.secretsants.shared.data.network.dto.GroupDto
import com.cyrafen.secretsants.shared.data.network.dto.UserDto
import com.cyrafen.secretsants.shared.data.network.dto.ErrorWrapperDto
import exception.ErrorResult
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import mapper.GroupMapper
import result.GroupResult

/**
 * The group calls as flows: each emits the mapped answer once, or fails with ErrorResult carrying
 * the server's message.
 */
class GroupRepository(val api: GroupService) {
    fun createGroup(body: CreateGroupBody): Flow<Group> =
        group(callbackFlow { CreateGroupResultHandler2(CreateGroupCall(this@GroupRepository, body)) })

    /**
     * Sends the same body as createGroup, with groupId naming the group to change. The handler
     * receives the producer scope, and its handle() does the work.
     */
    fun updateGroup(groupId: String, body: CreateGroupBody): Flow<Group> =
        group(callbackFlow { CreateGroupResultHandler(this, CreateGroupRequest(this@GroupRepository, groupId, body)).handle() })

    fun getGroup(groupId: String, userId: String): Flow<Group> =
        group(callbackFlow { handle(this) { api.getGroup(groupId, userId) } })

    fun getGroups(userId: String): Flow<List<Group>> =
        FlowSource(callbackFlow { handle(this) { api.getGroups(userId) } }, 3)

    /** Whom the user gives a present to in the group. */
    fun syncGroup(groupId: String, userId: String) =
        FlowSource<UserDto>(callbackFlow { handle(this) { api.getUser(groupId, userId) } }, 1).map(GroupMapper::toDomain)

    fun joinToGroup(body: JoinToGroupBody): Flow<Group> =
        group(callbackFlow { JoinGroupResultHandler(JoinGroupCall(this@GroupRepository, body.code, body.userId)) })

    fun removeGroup(groupId: String, body: RemoveGroupBody): Flow<Unit> =
        FlowSource(callbackFlow { DeleteGroupResultHandler(DeleteGroupCall(this@GroupRepository, groupId, body)) }, 5)

    fun removeFromGroup(body: RemoveFromGroupBody): Flow<Unit> =
        FlowSource(callbackFlow { RemoveMemberResultHandler(RemoveMemberCall(this@GroupRepository, body)) }, 5)

    fun startGame(body: StartGameBody): Flow<Group> =
        group(callbackFlow { StartGameResultHandler(this, StartGameRequest(this@GroupRepository, body)).handle() })

    /**
     * Reads the values as GroupDto through FlowSource kind 0 and maps each one to a Group; every
     * single-group call goes through here.
     */
    private fun group(flow: Flow<Any?>) = FlowSource<GroupDto>(flow, 0).map(GroupMapper::toDomain)

    /** The handlers' rule, for the reads that have no call class of their own. */
    private suspend fun handle(scope: ProducerScope<Any?>, call: suspend () -> GroupResult<*>) {
        // The call runs inside the producer, so each new collection sends a new request.
        when (val result = call()) {
            is GroupResult.Success -> scope.trySend(result.data)
            is GroupResult.Failure -> {
                // Parses the error body as ErrorWrapperDto; if parsing fails, the raw error text
                // becomes the message. Example: two errors are joined as a, b. With no list,
                // errors is tried next, then the raw text.
                val dto = runCatching { Json.decodeFromString(ErrorWrapperDto.serializer(), result.error) }.getOrNull()
                // cancel accepts only a CancellationException, so ErrorResult is one, and the
                // producer stops with it as the cause.
                scope.cancel(ErrorResult(dto?.error?.joinToString() ?: dto?.errors ?: result.error))
            }
        }
        // Keeps the producer open after its single send until the collector is done. Without it,
        // callbackFlow fails with IllegalStateException once the block returns.
        scope.awaitClose()
    }
}
