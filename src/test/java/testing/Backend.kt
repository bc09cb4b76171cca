package testing

import app.game.requests.GroupService
import app.game.requests.UserRepository
import app.group2.GroupApiHolder
import app.group2.GroupRepository
import app.preferences.PreferencesStorage
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.resources.Resources
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import stubs.GameServer

/** The server stand-in on a free port and the app's data sources against it. */
class Backend {
    val server = GameServer().start()
    val client = HttpClient(OkHttp) {
        defaultRequest { url(server.url) }
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        install(Resources)
    }
    val users = GroupApiHolder(UserRepository(client))
    val groups = GroupRepository(GroupService(client))

    /** A store on the given file, in a scope of its own so that a test can close it. */
    fun store(file: File, scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())) =
        PreferencesStorage(PreferenceDataStoreFactory.create(scope = scope) { file })

    fun stop() = server.stop()
}
