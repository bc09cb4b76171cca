/*
 * Starts the real application under Robolectric, with a local GameServer that the app reaches
 * through the api.url system property. The first test signs up and creates a group so that every
 * Koin definition has the data it needs. It then resolves all thirteen view models, some with
 * parameters, and checks that the shared HttpClient sends the user id and an app-version header.
 * The second test checks that starting Koin again is refused. stopKoin after each test clears the
 * global context, so the next test's application can start Koin afresh.
 */
package app.di

import androidx.test.core.app.ApplicationProvider
import app.avatar.AvatarViewModel
import app.creategroup.CreateGroupViewModel
import app.gift.login.LoginGiftViewModel
import app.personaldata.PersonalDataViewModel
import app.presentation.main.MainViewModel
import app.settings.DateTimeViewModel
import app.share.ShareViewModel
import app.splash2.SplashViewModel
import com.cyrafen.secretsanta.App
import com.cyrafen.secretsants.shared.data.network.body.UserBody
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import login.LoginNameViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.KoinApplicationAlreadyStartedException
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import picker.PickerViewModel
import stubs.GameServer
import usecase.AuthorizationUseCase

@RunWith(RobolectricTestRunner::class)
class AppWiringTest {
    /**
     * The server starts at construction, once per test instance, and is stopped after every test.
     */
    private val server = GameServer().start()

    @Before fun pointAtServer() {
        System.setProperty("api.url", server.url)
    }

    @After fun stop() {
        stopKoin()
        server.stop()
    }

    @Test fun koinResolvesEveryDefinitionAndTheClientSendsBothHeaders() {
        val koin = GlobalContext.get()
        // Signs up first, so the store holds a user id for the later group call and for the
        // Authorization header.
        val user = runBlocking { koin.get<AuthorizationUseCase>()(UserBody("Ann", "Lee", "a1", "socks")).first() }
        val group = runBlocking { koin.get<app.domain.GroupInteractor>().createGroup("Office", "Hall", 1_800_000_000_000, 1 to 2).first() }
        // Registers a builder under key b. PickerViewModel and LoginGiftViewModel are then given b
        // as their parameter below.
        koin.get<app.preferences.PreferencesStorage>().builders["b"] = com.cyrafen.secretsanta.shared.domain.api.manager.AuthorizationManager.Data.Builder()
        val resolved = listOf(
            koin.get<MainViewModel>(), koin.get<SplashViewModel>(), koin.get<LoginNameViewModel>(), koin.get<CreateGroupViewModel>(),
            koin.get<app.group4.GroupViewModel>(),
            koin.get<PickerViewModel> { parametersOf("b") }, koin.get<LoginGiftViewModel> { parametersOf("b") },
            koin.get<AvatarViewModel> { parametersOf("a1") }, koin.get<PersonalDataViewModel> { parametersOf("") },
            koin.get<ShareViewModel> { parametersOf(group.id) }, koin.get<DateTimeViewModel> { parametersOf(group.id) },
            koin.get<app.group3.GroupViewModel> { parametersOf(group.id) }, koin.get<ui.GroupViewModel> { parametersOf(group.id) },
        )
        // Thirteen distinct classes are expected. The three GroupViewModel types from different
        // packages count separately, so a definition resolving to another view model's class would
        // lower the count.
        assertEquals(13, resolved.map { it::class }.toSet().size)

        // Sends a request through the client that Koin hands out. The server records each
        // request's headers, so the last entry belongs to this call.
        runBlocking { koin.get<HttpClient>().get("v1/users/${user.id}") }
        val headers = server.requestHeaders.last()
        // The Authorization header carries the bare user id.
        assertEquals(user.id, headers["Authorization"])
        // Either casing of the app-version header is accepted.
        assertNotNull(headers["App-version"] ?: headers["App-Version"])
    }

    @Test fun aSecondStartIsRefused() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Robolectric has already run onCreate for this test's application. A second call must
        // fail with KoinApplicationAlreadyStartedException instead of starting another Koin
        // context.
        assertTrue(runCatching { app.onCreate() }.exceptionOrNull() is KoinApplicationAlreadyStartedException)
    }
}
