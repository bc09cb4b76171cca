/*
 * Calls the user and group services of an in-process Backend directly, with no UI or repositories.
 * Each call returns a flow whose first element is the server's answer. A server-side refusal is
 * thrown as an ErrorResult carrying the server's message, and the error helper extracts that
 * message. The tests cover user create, read and update; a full game from group creation through
 * update, join, a refused and an allowed draw, the paired results and removal; and member removal
 * with its permission check.
 */
package app.network

import com.cyrafen.secretsants.shared.data.network.body.CreateGroupBody
import com.cyrafen.secretsants.shared.data.network.body.JoinToGroupBody
import com.cyrafen.secretsants.shared.data.network.body.RemoveFromGroupBody
import com.cyrafen.secretsants.shared.data.network.body.RemoveGroupBody
import com.cyrafen.secretsants.shared.data.network.body.StartGameBody
import com.cyrafen.secretsants.shared.data.network.body.UserBody
import exception.ErrorResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.Backend

class NetworkTest {
    private val backend = Backend()
    /**
     * The users service is bound to a store in a fresh temp file, so each test instance starts
     * with no stored user.
     */
    private val users = backend.users(backend.store(java.io.File(java.nio.file.Files.createTempDirectory("store").toFile(), "user.preferences_pb")))
    private val groups = backend.groups

    @After fun stop() = backend.stop()

    /**
     * Expects the block to throw an ErrorResult and returns its message. If the block succeeds or
     * throws anything else, the cast fails and so does the test.
     */
    private fun error(block: suspend () -> Unit): String =
        runBlocking { runCatching { block() }.exceptionOrNull() as ErrorResult }.message!!

    @Test fun userCallsCreateReadAndUpdate() = runBlocking {
        val created = users.createUser(UserBody("Ann", "Lee", "a1", "socks")).first()
        // The returned name joins the first and last names.
        assertEquals("Ann Lee", created.name)
        assertEquals(created, users.getUser(created.id).first())
        assertEquals("mugs", users.updateUser(created.id, UserBody("Ann", "Lee", "a2", "mugs")).first().gift)
        assertEquals("No such user", error { users.getUser("nobody").first() })
    }

    @Test fun groupCallsRunAGameFromCreationToTheDraw() = runBlocking {
        val owner = users.createUser(UserBody("Ann", "Lee", "a1", "socks")).first().id
        val guest = users.createUser(UserBody("Bob", "Ray", "a2", "ties")).first().id
        val body = CreateGroupBody(owner, "Office", "Hall", "2026-12-24T18:00:00Z", 500, 1500)
        val group = groups.createGroup(body).first()
        assertTrue(group.isOwner)
        assertEquals(1500, group.priceMax)
        // The update sends a copy of the original body with only the place changed.
        assertEquals("Cafe", groups.updateGroup(group.id, body.copy(place = "Cafe")).first().place)
        val joined = groups.joinToGroup(JoinToGroupBody(guest, group.code)).first()
        // Only the group's creator is reported as owner. The guest's view of the same group is
        // not.
        assertFalse(joined.isOwner)
        assertEquals(listOf(group.id), groups.getGroups(guest).first().map { it.id })
        assertEquals(2, groups.getGroup(group.id, owner).first().users.size)
        // A member other than the owner is refused when starting the draw.
        assertEquals("Only the owner may do this", error { groups.startGame(StartGameBody(guest, group.id)).first() })
        assertTrue(groups.startGame(StartGameBody(owner, group.id)).first().isDraw)
        assertEquals("Bob", groups.syncGroup(group.id, owner).first().firstName)
        // With two members, the draw pairs them with each other: the owner's giftee is Bob and the
        // guest's is Ann.
        assertEquals("Ann", groups.syncGroup(group.id, guest).first().firstName)
        groups.removeGroup(group.id, RemoveGroupBody(owner)).first()
        // After removal, the group no longer appears among the owner's groups.
        assertEquals(emptyList<Any>(), groups.getGroups(owner).first())
    }

    @Test fun removingAMemberAndServerErrorsReachErrorResult() = runBlocking {
        val owner = users.createUser(UserBody("Ann", "Lee", "a1", "socks")).first().id
        val guest = users.createUser(UserBody("Bob", "Ray", "a2", "ties")).first().id
        val group = groups.createGroup(CreateGroupBody(owner, "Office", "Hall", "2026-12-24T18:00:00Z", 1, 2)).first()
        assertEquals("No group has this code", error { groups.joinToGroup(JoinToGroupBody(guest, "WRONG")).first() })
        groups.joinToGroup(JoinToGroupBody(guest, group.code)).first()
        // The guest tries to remove the owner and is refused, because only the owner may remove
        // members.
        assertEquals("Only the owner removes members", error { groups.removeFromGroup(RemoveFromGroupBody(guest, owner, group.id)).first() })
        groups.removeFromGroup(RemoveFromGroupBody(owner, guest, group.id)).first()
        // After the owner removes the guest, only the owner's id remains among the members.
        assertEquals(listOf(owner), groups.getGroup(group.id, owner).first().users.map { it.id })
    }
}
