// Stand-in for the game's REST server (not part of the app): an in-memory HTTP server on
// 127.0.0.1 serving the calls of UserResource and GroupResource with the DTOs' field names.
// Tests start it on port 0; `main` runs it for the start command.
package stubs

import com.cyrafen.secretsants.shared.data.network.body.CreateGroupBody
import com.cyrafen.secretsants.shared.data.network.body.JoinToGroupBody
import com.cyrafen.secretsants.shared.data.network.body.RemoveFromGroupBody
import com.cyrafen.secretsants.shared.data.network.body.RemoveGroupBody
import com.cyrafen.secretsants.shared.data.network.body.StartGameBody
import com.cyrafen.secretsants.shared.data.network.body.UserBody
import com.cyrafen.secretsants.shared.data.network.dto.ErrorWrapperDto
import com.cyrafen.secretsants.shared.data.network.dto.GroupDto
import com.cyrafen.secretsants.shared.data.network.dto.GroupWrapperDto
import com.cyrafen.secretsants.shared.data.network.dto.GroupsWrapperDto
import com.cyrafen.secretsants.shared.data.network.dto.UserDto
import com.cyrafen.secretsants.shared.data.network.dto.UserWrapperDto
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import kotlinx.serialization.json.Json

class GameServer(port: Int = 0) {
    private class Group(val id: String, val code: String, var owner: String, var body: CreateGroupBody) {
        val members = mutableListOf(owner)
        var santas: Map<String, String>? = null // giver to receiver, once drawn
    }

    private class Failure(val status: Int, message: String) : Exception(message)

    private val json = Json { ignoreUnknownKeys = true }
    // java.util.Random: kotlin.random looks for android.os.Build, which only Robolectric provides
    private val random = java.util.Random()
    private val users = mutableMapOf<String, UserBody>()
    private val groups = mutableMapOf<String, Group>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The headers of every request served, in order. */
    val requestHeaders = mutableListOf<Map<String, String>>()

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> synchronized(this) { serve(exchange) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        requestHeaders += exchange.requestHeaders.mapValues { it.value.joinToString() }
        val (status, answer) = try {
            200 to route(exchange)
        } catch (e: Failure) {
            e.status to json.encodeToString(ErrorWrapperDto.serializer(), ErrorWrapperDto(error = listOf(e.message!!)))
        } catch (e: IllegalArgumentException) {
            400 to json.encodeToString(ErrorWrapperDto.serializer(), ErrorWrapperDto(errors = "Bad request: ${e.message}"))
        }
        val bytes = answer.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): String {
        val path = exchange.requestURI.path
        val parts = path.substring(Regex("/v[12]/").find(path)?.range?.first ?: throw Failure(404, "No such path")).trim('/').split('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val text = exchange.requestBody.readBytes().decodeToString()
        val method = exchange.requestMethod
        return when {
            parts == listOf("v1", "users") && method == "POST" ->
                UUID.randomUUID().toString().also { users[it] = json.decodeFromString(UserBody.serializer(), text) }.let(::userAnswer)
            parts.size == 3 && parts[1] == "users" && method == "GET" -> userAnswer(user(parts[2]))
            parts.size == 3 && parts[1] == "users" && method == "PUT" ->
                userAnswer(user(parts[2]).also { users[it] = json.decodeFromString(UserBody.serializer(), text) })
            parts == listOf("v1", "groups") && method == "GET" -> {
                val userId = user(query["user_id"])
                json.encodeToString(GroupsWrapperDto.serializer(), GroupsWrapperDto(groups.values.filter { userId in it.members }.map { it.dto(userId) }))
            }
            parts == listOf("v1", "groups") && method == "POST" -> {
                val body = json.decodeFromString(CreateGroupBody.serializer(), text)
                val group = Group(UUID.randomUUID().toString(), newCode(), user(body.userId), body)
                groups[group.id] = group
                groupAnswer(group, body.userId)
            }
            parts.size == 3 && parts[1] == "groups" && method == "GET" -> {
                val userId = user(query["user_id"])
                groupAnswer(member(parts[2], userId), userId)
            }
            parts.size == 3 && parts[1] == "groups" && method == "PUT" -> {
                val body = json.decodeFromString(CreateGroupBody.serializer(), text)
                owned(parts[2], body.userId).also { it.body = body.copy(userId = it.owner) }.let { groupAnswer(it, body.userId) }
            }
            parts.size == 3 && parts[1] == "groups" && method == "DELETE" -> {
                groups.remove(owned(parts[2], json.decodeFromString(RemoveGroupBody.serializer(), text).userId).id)
                ""
            }
            parts.size == 4 && parts[3] == "santa" && method == "GET" -> {
                val userId = user(query["user_id"])
                val santas = member(parts[2], userId).santas ?: throw Failure(409, "The draw has not been held yet")
                userAnswer(santas.getValue(userId))
            }
            parts == listOf("v1", "joins") && method == "POST" -> {
                val body = json.decodeFromString(JoinToGroupBody.serializer(), text)
                val group = groups.values.firstOrNull { it.code == body.code.trim().uppercase() } ?: throw Failure(404, "No group has this code")
                if (group.santas != null) throw Failure(409, "The draw has already been held")
                if (user(body.userId) !in group.members) group.members += body.userId
                groupAnswer(group, body.userId)
            }
            parts == listOf("v1", "joins") && method == "DELETE" -> {
                val body = json.decodeFromString(RemoveFromGroupBody.serializer(), text)
                val group = member(body.groupId, body.userId)
                if (body.removeUserId != body.userId && group.owner != body.userId) throw Failure(403, "Only the owner removes members")
                if (body.removeUserId == group.owner) throw Failure(409, "The owner can't leave the group")
                if (group.santas != null) throw Failure(409, "The draw has already been held")
                group.members -= body.removeUserId
                ""
            }
            parts == listOf("v2", "draw") && method == "POST" -> {
                val body = json.decodeFromString(StartGameBody.serializer(), text)
                val group = owned(body.groupId, body.userId)
                if (group.santas != null) throw Failure(409, "The draw has already been held")
                if (group.members.size < 2) throw Failure(409, "The draw needs at least two members")
                // a random cycle through all members: nobody draws themselves
                val order = group.members.toMutableList().also { java.util.Collections.shuffle(it, random) }
                group.santas = order.indices.associate { order[it] to order[(it + 1) % order.size] }
                groupAnswer(group, body.userId)
            }
            else -> throw Failure(404, "No such path")
        }
    }

    private fun newCode(): String {
        val letters = ('A'..'Z') + ('0'..'9')
        return generateSequence { (1..6).map { letters[random.nextInt(letters.size)] }.joinToString("") }.first { code -> groups.values.none { it.code == code } }
    }

    private fun user(id: String?): String = id?.takeIf { it in users } ?: throw Failure(404, "No such user")

    private fun member(groupId: String, userId: String): Group {
        val group = groups[groupId] ?: throw Failure(404, "No such group")
        if (userId !in group.members) throw Failure(403, "Not a member of this group")
        return group
    }

    private fun owned(groupId: String, userId: String): Group =
        member(groupId, user(userId)).also { if (it.owner != userId) throw Failure(403, "Only the owner may do this") }

    private fun userDto(id: String) = users.getValue(id).let { UserDto(id, it.firstName, it.lastName, it.avatar, it.unwantedGift) }

    private fun userAnswer(id: String) = json.encodeToString(UserWrapperDto.serializer(), UserWrapperDto(userDto(id)))

    private fun Group.dto(userId: String) = GroupDto(
        id, santas != null, code, body.name, members.map(::userDto), owner == userId, body.place, body.date, body.priceMin, body.priceMax,
    )

    private fun groupAnswer(group: Group, userId: String) = json.encodeToString(GroupWrapperDto.serializer(), GroupWrapperDto(group.dto(userId)))
}

/** Runs the stand-in on the given port (default 8080) until the process ends. */
fun main(args: Array<String>) {
    val server = GameServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Game server stand-in at ${server.url}")
}
