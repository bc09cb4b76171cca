/*
 * Access to the signed-up user: a cached view, a fresh server read, and a profile update that
 * yields the saved user.
 */
package app.domain

import app.model.User
import kotlinx.coroutines.flow.Flow

/** The signed-up user. */
interface UserInteractor {
    /** The user as last known; loads it from the server when nothing is known yet. */
    val updates: Flow<User?>

    /** The user as the server has it now. */
    val currentUser: Flow<User?>

    fun updateUser(firstName: String, lastName: String, gift: String, avatar: String): Flow<User>
}
