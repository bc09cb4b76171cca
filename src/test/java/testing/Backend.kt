/*
 * Starts a GameServer on a free port and builds the app's API client and repositories against it.
 * The one client is shared by users, groups and any number of preference stores.
 */
package testing

import app.client.ApiClient
import app.game.requests.GroupService
import app.game.requests.UserRepository
import app.group2.UserApiHolder
import app.group2.GroupRepository
import app.interceptors.BaseRequestHeadersInterceptor
import app.version.AppVersion
import app.preferences.PreferencesStorage
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import stubs.GameServer

/** The server stand-in on a free port and the app's data sources against it. */
class Backend(val server: GameServer = GameServer().start()) {
    // the app's own client, pointed at the stand-in (the auth header needs Koin, which these tests don't start)
    val client = server.url.let { System.setProperty("api.url", it); ApiClient(BaseRequestHeadersInterceptor(AppVersion("test"))).service }
    private val userApi = UserRepository(client)
    /**
     * Each call wraps the shared user API with the given store, so every store gets a holder of
     * its own.
     */
    fun users(store: PreferencesStorage) = UserApiHolder(userApi, store)
    val groups = GroupRepository(GroupService(client))

    /** A store on the given file, in a scope of its own so that a test can close it. */
    fun store(file: File, scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())) =
        PreferencesStorage(PreferenceDataStoreFactory.create(scope = scope) { file })

    fun stop() = server.stop()
}
