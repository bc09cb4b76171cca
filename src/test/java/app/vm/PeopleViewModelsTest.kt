/*
 * Walks the sign-up, avatar, splash, main and personal-data view models through their flows
 * against one Backend and one preferences store shared by every step of a test. Sign-up is split
 * over three models that hand a builder id along: the name screen creates it, the picker adds the
 * avatar, and the gift screen finishes it and calls AuthorizationUseCase. Events are caught with
 * firstLater before the action that emits them, and every wait goes through await with a
 * ten-second timeout.
 */
package app.vm

import app.avatar.AvatarViewModel
import app.avatar.ConfirmAvatar
import app.avatar.ReturnAvatarId
import app.avatar.SelectAvatar
import app.gift.login.LoginGiftViewModel
import app.gift.login.SetGiftEvent
import app.gift.login.SubmitEvent
import app.group.GroupRepository
import app.group.UserRepository
import app.personaldata.PersonalDataViewModel
import app.personaldata.SetGiftAction
import app.presentation.main.MainViewModel
import app.splash2.NavigateToAuth
import app.splash2.NavigateToHome
import app.splash2.SplashViewModel
import auth.AuthSuccess
import com.cyrafen.secretsanta.shared.domain.api.manager.AuthorizationManager
import com.cyrafen.secretsants.shared.data.network.body.UserBody
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import login.LoginNameViewModel
import login.SetAgreed
import login.SetFirstName
import login.SetLastName
import login.Submit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import picker.PickerViewModel
import testing.Backend
import testing.MainDispatcherRule
import testing.firstLater
import usecase.AuthorizationUseCase

class PeopleViewModelsTest {
    @get:Rule val main = MainDispatcherRule()
    private val backend = Backend()
    /**
     * The store file sits in a fresh temporary folder for each test instance, so no test sees
     * another's sign-up.
     */
    private val store = backend.store(File(Files.createTempDirectory("store").toFile(), "user.preferences_pb"))

    @After fun stop() = backend.stop()

    private fun <T> await(block: suspend () -> T) = runBlocking { withTimeout(10_000) { block() } }

    @Test fun signUpStepsCarryOneBuilderFromNameToGift() {
        val name = LoginNameViewModel(store)
        val event = name.effects.firstLater()
        // Twenty-five characters go in and 20 are kept, as the assert shows.
        name.onEvent(SetFirstName("A".repeat(25)))
        name.onEvent(SetLastName("Lee"))
        assertEquals(20, name.uiState.value.firstName!!.length)
        // Both names are filled in but consent is missing, so Next is not allowed yet.
        assertFalse(name.uiState.value.isNextValid)
        name.onEvent(SetAgreed(true))
        assertTrue(name.uiState.value.isNextValid)
        // A blank first name makes the form invalid again, even with consent given.
        name.onEvent(SetFirstName(" "))
        assertFalse(name.uiState.value.isNextValid)
        name.onEvent(SetFirstName("Ann"))
        name.onEvent(Submit)
        // The Submit effect carries the id of the builder kept in the store for the next steps.
        val builderId = await { event.await() }.builderId

        val picker = PickerViewModel(builderId, store)
        val picked = picker.events.firstLater()
        picker.select("a3")
        picker.onSubmit()
        // The picker's event hands back the same builder id.
        assertEquals(builderId, await { picked.await() }.id)

        val gift = LoginGiftViewModel(builderId, store, AuthorizationUseCase(backend.users(store)))
        // Fifty characters go in and 40 are kept.
        gift.handleEvent(SetGiftEvent("G".repeat(50)))
        assertEquals(40, gift.state.value.gift!!.length)
        gift.handleEvent(SubmitEvent)
        // A finished sign-up shows as the store's auth state turning to AuthSuccess.
        assertEquals(AuthSuccess, await { store.authState.first { it == AuthSuccess } })
        val user = await { UserRepository(backend.users(store)).currentUser.first()!! }
        assertEquals(listOf("Ann", "Lee", "a3", "G".repeat(40)), listOf(user.firstName, user.lastName, user.avatar, user.gift))
        await { gift.state.first { !it.isLoading } }
    }

    @Test fun failedSignUpSetsTheErrorAndClearsLoading() {
        val builders = store.builders
        // The builder is put into the store by hand, skipping the name and picker screens, so the
        // gift screen has something to submit.
        builders["b"] = AuthorizationManager.Data.Builder().setName("Ann", "Lee")
        // Stopping the server first makes the submit fail, and the error must come with loading
        // switched off.
        backend.stop()
        val gift = LoginGiftViewModel("b", store, AuthorizationUseCase(backend.users(store)))
        gift.handleEvent(SubmitEvent)
        val state = await { gift.state.first { it.error != null } }
        assertFalse(state.isLoading)
    }

    @Test fun avatarSelectionIsReturnedOnConfirm() {
        val avatar = AvatarViewModel("a1")
        // Saving is not valid with only the starting avatar a1, and it becomes valid after
        // SelectAvatar.
        assertFalse(avatar.uiState.value.isSaveValid)
        val returned = avatar.events.firstLater()
        avatar.onAction(SelectAvatar("a4"))
        await { avatar.uiState.first { it.isSaveValid } }
        avatar.onAction(ConfirmAvatar)
        assertEquals(ReturnAvatarId("a4"), await { returned.await() })
    }

    @Test fun splashAndMainFollowTheStoredUser() {
        val groups = GroupRepository(backend.groups, store)
        // With nobody signed up in the store, the splash screen goes to auth; after sign-up, the
        // same store leads home.
        assertEquals(NavigateToAuth, await { SplashViewModel(store, groups).uiEventsFlow.first() })
        await { AuthorizationUseCase(backend.users(store))(UserBody("Ann", "Lee", "a1", "socks")).first() }
        assertEquals(AuthSuccess, await { MainViewModel(store).uiState.first { it.authorizationState == AuthSuccess } }.authorizationState)
        assertEquals(NavigateToHome, await { SplashViewModel(store, groups).uiEventsFlow.first() })
    }

    @Test fun personalDataLoadsEditsAndSaves() {
        await { AuthorizationUseCase(backend.users(store))(UserBody("Ann", "Lee", "a1", "socks")).first() }
        val users = UserRepository(backend.users(store))
        val vm = PersonalDataViewModel("", users)
        await { vm.uiState.first { it.user != null } }
        // Unchanged data cannot be saved, and changing the gift makes it savable.
        assertFalse(vm.uiState.value.isSaveValid)
        vm.handleAction(SetGiftAction("mugs"))
        assertTrue(vm.uiState.value.isSaveValid)
        vm.save()
        // The save is checked twice: on the repository's updates flow and on currentUser read
        // afterwards.
        assertEquals("mugs", await { users.updates.first { it?.gift == "mugs" } }!!.gift)
        assertEquals("mugs", await { users.currentUser.first() }!!.gift)
    }
}
