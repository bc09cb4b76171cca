/*
 * Forwards to the store's userId on every call, with no caching.
 */
package app.settings

import app.preferences.PreferencesStorage

object UserIdProvider {
    /** The signed-up user's id; throws when nobody has signed up. */
    suspend fun getUserId(store: PreferencesStorage): String = store.userId()
}
