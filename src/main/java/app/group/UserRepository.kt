/*
 * Implements UserInteractor over UserApiHolder and keeps the last user seen in a state flow. Every
 * server read or update writes into that flow through onEach. So updates, which fetches first only
 * when nothing is cached, also emits later edits.
 */
package app.group

import app.domain.UserInteractor
import app.group2.UserApiHolder
import app.model.User
import app.settings.UserIdProvider
import com.cyrafen.secretsants.shared.data.network.body.UserBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class UserRepository(private val api: UserApiHolder) : UserInteractor {
    private val user = MutableStateFlow<User?>(null)

    /**
     * The user id is read inside the flow builder on each collection, so it is current when the
     * request is made.
     */
    override val currentUser: Flow<User?> =
        flow { emitAll(api.getUser(UserIdProvider.getUserId(api.store))) }.onEach { user.value = it }

    override val updates: Flow<User?> = flow {
        // runCatching swallows a failed fetch. updates then emits the null state and waits for a
        // later value instead of failing.
        if (user.value == null) runCatching { currentUser.first() }
        emitAll(user)
    }

    override fun updateUser(firstName: String, lastName: String, gift: String, avatar: String): Flow<User> =
        flow { emitAll(api.updateUser(UserIdProvider.getUserId(api.store), UserBody(firstName, lastName, avatar, gift))) }
            .onEach { user.value = it }
}
