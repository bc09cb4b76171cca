/*
 * Implements AuthorizationManager over a Preferences DataStore. Whether a user id is stored drives
 * authState. userId reads the current value once, and setUserId writes it, which makes authState
 * emit AuthSuccess. builders live only in memory, in a ConcurrentHashMap, so coroutines on
 * different threads can add and read entries.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import auth.AuthResult
import auth.AuthSuccess
import auth.AuthUnauthorized
import com.cyrafen.secretsanta.shared.domain.api.manager.AuthorizationManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The signed-up user's id in Preferences DataStore, and the sign-up builders in memory.
 */
class PreferencesStorage(private val dataStore: DataStore<Preferences>) : AuthorizationManager {
    override val builders: MutableMap<String, AuthorizationManager.Data.Builder> = ConcurrentHashMap()

    override val authState: Flow<AuthResult> =
        dataStore.data.map { if (it[USER_ID] != null) AuthSuccess else AuthUnauthorized }

    /**
     * Reads the first snapshot only and throws IllegalStateException when no id is stored.
     */
    suspend fun userId(): String = dataStore.data.first()[USER_ID] ?: error("No user has signed up")

    suspend fun setUserId(id: String) {
        dataStore.edit { it[USER_ID] = id }
    }

    /**
     * The key is private, so the id is only read and written through this class.
     */
    private companion object {
        val USER_ID = stringPreferencesKey("user_id")
    }
}
