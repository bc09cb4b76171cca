/*
 * Drives the group screens' view models end to end against a real HTTP server that Backend runs in
 * process. Each Player has its own preferences file, a signed-up user and repositories over that
 * one shared server. Actions go in through handleAction or dispatch. Results are read back in one
 * of three ways: from each model's state flow, from one-shot events caught with firstLater before
 * the action that fires them, or from the server through the repositories. MainDispatcherRule puts
 * Dispatchers.Main on a real thread, so every wait goes through await with a timeout rather than a
 * test clock.
 */
package app.vm

import app.creategroup.ClearErrorAction
import app.creategroup.CreateGroupViewModel
import app.creategroup.SetDateTimeAction
import app.creategroup.SetName
import app.creategroup.SetPlace
import app.creategroup.SetRangeMaxAction
import app.creategroup.SetRangeMinAction
import app.creategroup.SetRangePercent
import app.creategroup.SubmitAction
import app.group.CreateGroupBack
import app.group.GroupRepository
import app.group.UserRepository
import app.group3.ActionCompleted
import app.group3.Refresh
import app.group3.RemoveGroup
import app.group3.Start
import app.group4.JoinToGroup
import app.group4.ShowJoinGroupAlert
import app.preferences.PreferencesStorage
import app.settings.DateTimeViewModel
import app.settings.SettingsBack
import app.settings.SetFrom
import app.settings.Update
import com.cyrafen.secretsants.shared.data.network.body.UserBody
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import testing.Backend
import testing.MainDispatcherRule
import testing.firstLater
import usecase.AuthorizationUseCase
import app.group3.GroupViewModel as DetailsViewModel
import app.group4.GroupViewModel as HomeViewModel
import ui.GroupViewModel as ResultViewModel

class GroupViewModelsTest {
    @get:Rule val main = MainDispatcherRule()
    private val backend = Backend()
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh folder, and the
     * per-name file names keep two players in one test from sharing a store.
     */
    private val dir = Files.createTempDirectory("stores").toFile()

    @After fun stop() = backend.stop()

    /**
     * Blocks the test thread on a suspend block and throws after 10 seconds, so a state that never
     * arrives fails the test instead of hanging it.
     */
    private fun <T> await(block: suspend () -> T) = runBlocking { withTimeout(10_000) { block() } }

    /**
     * Field initialisers run in order, so the blocking sign-up on this store finishes before the
     * group and user repositories are built over the same store.
     */
    private inner class Player(name: String) {
        val store: PreferencesStorage = backend.store(File(dir, "$name.preferences_pb"))
        /**
         * Every player signs up with last name Lee and avatar a1, and with a gift text of the name
         * plus 's socks, which the draw test later reads back as Bob's socks.
         */
        val user = await { AuthorizationUseCase(backend.users(store))(UserBody(name, "Lee", "a1", "$name's socks")).first() }
        val groups = GroupRepository(backend.groups, store)
        val users = UserRepository(backend.users(store))
    }

    @Test fun createFormKeepsItsRulesAndCreatesTheGroup() {
        val ann = Player("Ann")
        val vm = CreateGroupViewModel(ann.groups)
        // Both inputs are 25 characters long, and the asserts below show that the model keeps only
        // the first 20.
        vm.handleAction(SetName("N".repeat(25)))
        vm.handleAction(SetPlace("P".repeat(25)))
        assertEquals(20, vm.uiState.value.name!!.length)
        assertEquals(20, vm.uiState.value.place!!.length)
        // Percents map onto a 0 to 100,000 scale: 0.05 and 0.1 give 5000 and 10000.
        vm.handleAction(SetRangePercent(0.05f to 0.1f))
        assertEquals(5000 to 10000, vm.uiState.value.range)
        // A maximum of 300 lies below the current minimum of 5000, so the minimum is pulled down
        // with it, giving 300 to 300.
        vm.handleAction(SetRangeMaxAction(300))
        assertEquals(300 to 300, vm.uiState.value.range)
        // A minimum of 150,000 is clipped to the 100,000 ceiling and pushes the maximum up to
        // match.
        vm.handleAction(SetRangeMinAction(150_000))
        assertEquals(100_000 to 100_000, vm.uiState.value.range)
        // Name, place and range are set but no date yet, so the form stays invalid until a date is
        // given.
        assertFalse(vm.uiState.value.isCreateValid)
        vm.handleAction(SetDateTimeAction(1_800_000_000_000))
        assertTrue(vm.uiState.value.isCreateValid)
        // The navigation event is not replayed, so the collector has to be subscribed before
        // SubmitAction fires it.
        val back = vm.eventsReceiver.firstLater()
        vm.handleAction(SubmitAction)
        assertEquals(CreateGroupBack, await { back.await() })
        // The server holds the 20-character name, so the shortened value is what gets submitted.
        assertEquals("N".repeat(20), await { ann.groups.loadMyGroups().first() }.single().name)

        // With the server stopped, the second submit fails, and the test checks that loading is
        // switched off again once the error shows.
        backend.stop()
        vm.handleAction(SubmitAction)
        assertFalse(await { vm.uiState.first { it.error != null } }.isLoading)
        vm.handleAction(ClearErrorAction)
        assertNull(vm.uiState.value.error)
    }

    @Test fun homeJoinsByCodeAndShowsTheServersMessage() {
        val ann = Player("Ann")
        val bob = Player("Bob")
        // Ann creates the group directly through her repository, and Bob then joins from the home
        // screen with its code.
        val group = await { ann.groups.createGroup("Office", "Hall", 1_800_000_000_000, 500 to 1500).first() }
        val home = HomeViewModel(bob.groups, bob.users)
        // The name shown is the first and last name joined by a space; it arrives after
        // construction, hence the wait.
        assertEquals("Bob Lee", await { home.uiStateHolder.first { it.username != null } }.username)
        home.handleAction(ShowJoinGroupAlert(true))
        assertTrue(home.uiStateHolder.value.showJoinGroupAlert)
        // GameServer answers an unknown code with 404 and the message No group has this code,
        // which reaches the state's error unchanged.
        home.handleAction(JoinToGroup("WRONG"))
        assertEquals("No group has this code", await { home.uiStateHolder.first { it.error != null } }.error!!.message)
        home.handleAction(JoinToGroup(group.code))
        val joined = await { home.uiStateHolder.first { it.successJoinGroupName != null } }
        assertEquals("Office", joined.successJoinGroupName)
        // A successful join also closes the join alert.
        assertFalse(joined.showJoinGroupAlert)
        assertEquals(listOf(group.id), await { home.uiStateHolder.first { it.groups.isNotEmpty() } }.groups.map { it.id })
    }

    @Test fun detailsRemoveAMemberDrawAndDeleteAsTheServerAllows() {
        val ann = Player("Ann")
        val bob = Player("Bob")
        val cid = Player("Cid")
        val group = await { ann.groups.createGroup("Office", "Hall", 1_800_000_000_000, 500 to 1500).first() }
        await { bob.groups.joinGroup(group.code).first() }
        await { cid.groups.joinGroup(group.code).first() }
        // Ann owns the group, so her model may remove members, draw and delete, while Bob's model
        // below is only a member's.
        val owner = DetailsViewModel(group.id, ann.groups)
        assertEquals(3, await { owner.uiState.first { it.group != null } }.group!!.users.size)
        // Passing a user to handleAction only marks that user for removal; nothing is sent until
        // the alert is confirmed.
        owner.handleAction(cid.user)
        assertEquals(cid.user.id, owner.uiState.value.removeUserId)
        // Confirming sends the marked removal, after which the state drops to two members and
        // clears removeUserId.
        owner.onAlertConfirm(androidx.compose.runtime.mutableStateOf(true))
        assertEquals(2, await { owner.uiState.first { it.group!!.users.size == 2 } }.group!!.users.size)
        assertNull(owner.uiState.value.removeUserId)

        val guest = DetailsViewModel(group.id, bob.groups)
        await { guest.uiState.first { it.group != null } }
        // Start from a non-owner reaches GameServer's draw route, which rejects anyone but the
        // owner with this message.
        guest.handleAction(Start.INSTANCE)
        assertEquals("Only the owner may do this", await { guest.uiState.first { it.error != null } }.error!!.message)

        // Only Ann and Bob are left, and the draw forms a cycle through the members, so with two
        // members each gives to the other and Ann's receiver must be Bob.
        owner.handleAction(Start.INSTANCE)
        assertTrue(await { owner.uiState.first { it.group!!.isDraw } }.group!!.isDraw)
        val giftee = await { ResultViewModel(group.id, ann.groups).uiState.first { it.user != null } }.user!!
        assertEquals(bob.user.id, giftee.id)
        assertEquals("Bob's socks", giftee.description)
        // Bob's model loaded before the draw, so Refresh has to fetch again before it can see
        // isDraw.
        guest.handleAction(Refresh.INSTANCE)
        assertTrue(await { guest.uiState.first { it.group!!.isDraw && !it.isRefreshing } }.group!!.isDraw)

        // ActionCompleted is a one-shot event, so it is collected before RemoveGroup is sent.
        val completed = owner.eventFlow.firstLater()
        owner.handleAction(RemoveGroup.INSTANCE)
        assertEquals(ActionCompleted, await { completed.await() })
        // groupsView is read at once without waiting, so the repository must already have cleared
        // it by the time the event arrives.
        assertEquals(emptyList<Any>(), ann.groups.groupsView.value)
    }

    @Test fun editLoadsTheGroupAndSavesItsFields() {
        val ann = Player("Ann")
        val group = await { ann.groups.createGroup("Office", "Hall", 1_800_000_000_000, 500 to 1500).first() }
        val edit = DateTimeViewModel(group.id, ann.groups)
        // Waits for both a loaded name and the end of loading, so the fields compared below come
        // from the server.
        val loaded = await { edit.uiState.first { it.name != null && !it.isLoading } }
        assertEquals(listOf("Office", "Hall", 1_800_000_000_000L, 500 to 1500), listOf(loaded.name, loaded.place, loaded.dateTime, loaded.range))
        edit.setTitle("Party")
        // SetFrom(2000) is above the loaded maximum of 1500, so the maximum rises to 2000 as well.
        edit.dispatch(SetFrom(2000))
        assertEquals(2000 to 2000, edit.uiState.value.range)
        // SettingsBack is not replayed either, hence firstLater before Update.
        val saved = edit.events.firstLater()
        edit.dispatch(Update.instance)
        assertEquals(SettingsBack, await { saved.await() })
        val remote = await { ann.groups.loadGroup(group.id).first() }
        assertEquals("Party", remote.name)
        // Only inequality is checked here: after SetFrom(2000) the saved minimum is no longer 500.
        assertNotEquals(500, remote.priceMin)
    }
}
