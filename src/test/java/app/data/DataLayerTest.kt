/*
 * Exercises the data layer against an in-process Backend, which supplies a preferences store bound
 * to a file plus user and group services. Sign-up goes through AuthorizationUseCase, which leaves
 * the new user's id in the given store. UserRepository and GroupRepository then work with whatever
 * id that store holds. Each test builds its own Backend and stops it afterwards. The first test
 * checks that the stored id survives reopening the file. The second follows a GroupRepository's
 * cached groupsView through create, join, remove and delete.
 */
package app.data

import app.group.GroupRepository
import app.group.UserRepository
import auth.AuthSuccess
import auth.AuthUnauthorized
import com.cyrafen.secretsants.shared.data.network.body.UserBody
import exception.ErrorResult
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.Backend
import usecase.AuthorizationUseCase

class DataLayerTest {
    private val backend = Backend()
    /**
     * Each test instance gets a fresh directory. The second test places a guest file beside this
     * one, so the two stores never share a file.
     */
    private val file = File(Files.createTempDirectory("store").toFile(), "user.preferences_pb")

    @After fun stop() = backend.stop()

    /**
     * Signs up with the users service bound to the given store, so that store ends up holding the
     * new user's identity. Returns the first user the use case emits.
     */
    private suspend fun signUp(store: app.preferences.PreferencesStorage, name: String) =
        AuthorizationUseCase(backend.users(store))(UserBody(name, "Lee", "a1", "socks")).first()

    @Test fun signUpStoresTheIdThatANewStoreReadsBack() = runBlocking {
        // This store gets its own scope so the test can cancel it and wait before reopening the
        // same file. DataStore allows only one active instance per file in a process.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = backend.store(file, scope)
        assertEquals(AuthUnauthorized, store.authState.first())
        val user = signUp(store, "Ann")
        assertEquals(AuthSuccess, store.authState.first())
        // Cancelling and joining the job releases the first store before a second one opens the
        // file.
        scope.coroutineContext.job.cancelAndJoin()
        val reopened = backend.store(file)
        // The id is read back from disk by a new store, not from the first store's memory.
        assertEquals(user.id, reopened.userId())
        assertEquals("Ann Lee", UserRepository(backend.users(reopened)).updates.first()?.name)
        // Both repositories use the reopened store, so reading the current user and updating the
        // gift both depend on the id recovered from the file.
        assertEquals("mugs", UserRepository(backend.users(reopened)).updateUser("Ann", "Lee", "mugs", "a2").first().gift)
    }

    @Test fun groupCacheFollowsCreateJoinRemoveAndDelete() = runBlocking {
        val ownerStore = backend.store(file)
        val guestStore = backend.store(File(file.parentFile, "guest.preferences_pb"))
        signUp(ownerStore, "Ann")
        val guest = signUp(guestStore, "Bob")
        val owner = GroupRepository(backend.groups, ownerStore)
        val other = GroupRepository(backend.groups, guestStore)
        val group = owner.createGroup("Office", "Hall", 1_800_000_000_000, 500 to 1500).first()
        assertEquals(listOf(group.id), owner.loadMyGroups().first().map { it.id })
        // A wrong code is thrown from the flow as an ErrorResult carrying the server's message.
        // toList is enough to trigger it.
        val error = runCatching { other.joinGroup("WRONG").toList() }.exceptionOrNull()
        assertTrue(error is ErrorResult)
        assertEquals("No group has this code", error!!.message)
        other.joinGroup(group.code).first()
        assertEquals(2, owner.loadGroup(group.id).first().users.size)
        // a repository that has not cached the group yet reads it from the server
        assertEquals(1, GroupRepository(backend.groups, ownerStore).removeMember(group.id, guest.id).first().users.size)
        // Bob joins again so that owner's repository, which has held the group since creating it,
        // performs the removal. Its groupsView must then show the single remaining member.
        other.joinGroup(group.code).first()
        owner.removeMember(group.id, guest.id).first()
        assertEquals(1, owner.groupsView.value.single().users.size)
        owner.deleteGroup(group.id).first()
        // Deleting the group removes it from groupsView entirely, leaving an empty list.
        assertEquals(emptyList<Any>(), owner.groupsView.value)
    }
}
