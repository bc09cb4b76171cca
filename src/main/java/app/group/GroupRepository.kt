/*
 * Wraps the remote group API and keeps an in-memory cache of the user's groups in a StateFlow that
 * callers read through groupsView. Each operation reads the current user id through
 * UserIdProvider, builds a request body and returns the API's Flow with an onEach step that writes
 * the result into the cache. The cache changes only when a returned flow is collected and emits,
 * so a caller that never collects leaves groupsView as it was.
 */
package app.group

import app.model.Group
import app.model.User
import app.preferences.PreferencesStorage
import app.settings.UserIdProvider
import app.util.DateStyle
import app.util.formatDate
import com.cyrafen.secretsants.shared.data.network.body.CreateGroupBody
import com.cyrafen.secretsants.shared.data.network.body.JoinToGroupBody
import com.cyrafen.secretsants.shared.data.network.body.RemoveFromGroupBody
import com.cyrafen.secretsants.shared.data.network.body.RemoveGroupBody
import com.cyrafen.secretsants.shared.data.network.body.StartGameBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.util.Date
import app.domain.GroupInteractor

class GroupRepository(
    private val api: app.group2.GroupRepository,
    private val tokenStore: PreferencesStorage
) : GroupInteractor {
    /**
     * Last known groups; every write emits a whole new list instead of mutating the held one.
     */
    private val groups = MutableStateFlow<List<Group>>(emptyList())
    /**
     * Read-only view for callers, so only this class can change the cache.
     */
    override val groupsView: StateFlow<List<Group>> = groups.asStateFlow()

    // Replaces the cached group with the same id in place, or appends it.
    private suspend fun updateOrAddLocalGroup(item: Group) {
        // Copies the current value so the list the StateFlow holds is never edited in place.
        val list = groups.value.toMutableList()
        val index = list.indexOfFirst { it.id == item.id }
        if (index != -1) {
            // Remove then insert at the same index keeps the order: [A, B, C] updated with a new B
            // becomes [A, B', C].
            list.removeAt(index)
            list.add(index, item)
        } else {
            list.add(item)
        }
        groups.emit(list)
    }

    /**
     * time is epoch milliseconds, formatted as a UTC date string; count's two values go into the
     * body as its last two fields.
     */
    override suspend fun createGroup(
        name: String,
        description: String,
        time: Long,
        count: Pair<Int, Int>
    ): Flow<Group> {
        // The user id is read fresh on each call rather than kept in a field.
        val id = UserIdProvider.getUserId(tokenStore)
        return api.createGroup(CreateGroupBody(
            id,
            name.trim(),
            description.trim(),
            formatDate(
                Date(time),
                DateStyle.UTC
            ),
            count.first,
            count.second
        )).onEach(::updateOrAddLocalGroup)
    }

    override suspend fun updateGroup(
        groupId: String,
        name: String,
        place: String,
        dateTime: Long,
        range: Pair<Int, Int>
    ): Flow<Group> {
        val id = UserIdProvider.getUserId(tokenStore)
        // Sent like a new group, so the server gets the same trimmed fields and UTC date.
        return api.updateGroup(
            groupId,
            CreateGroupBody(id, name.trim(), place.trim(), formatDate(Date(dateTime), DateStyle.UTC), range.first, range.second)
        ).onEach(::updateOrAddLocalGroup)
    }

    /**
     * Returns a User flow with no cache step, so groupsView is not touched.
     */
    override suspend fun syncGroup(groupId: String): Flow<User> {
        val id = UserIdProvider.getUserId(tokenStore)
        return api.syncGroup(groupId, id)
    }

    override suspend fun loadGroup(groupId: String): Flow<Group> {
        val userId = UserIdProvider.getUserId(tokenStore)
        return api.getGroup(groupId, userId)
            .onEach(::updateOrAddLocalGroup)
    }

    override suspend fun loadMyGroups(): Flow<List<Group>> {
        val userId = UserIdProvider.getUserId(tokenStore)

        // Replaces the whole cache with the server's list, dropping any cached group the server no
        // longer returns.
        return api.getGroups(
            userId
        ).onEach { remote ->
            groups.emit(remote)
        }
    }

    override suspend fun joinGroup(code: String?): Flow<Group> {
        val userId = UserIdProvider.getUserId(tokenStore)

        return api.joinToGroup(
            JoinToGroupBody(
                userId,
                code.orEmpty()
            )
        ).onEach(::updateOrAddLocalGroup)
    }

    override suspend fun deleteGroup(groupId: String): Flow<Unit> {
        val userId = UserIdProvider.getUserId(tokenStore)

        // The cache entry is dropped by the requested groupId; the server answers no group.
        return api.removeGroup(groupId, RemoveGroupBody(userId))
            .onEach {
                // Removes every entry with that id; if none is cached, the same contents are
                // emitted again.
                groups.emit(
                    groups
                        .value
                        .filter { it.id != groupId }
                )
            }
    }

    /**
     * userId is the member being removed, while id is the caller sending the request.
     */
    override suspend fun removeMember(groupId: String, userId: String): Flow<Group> {
        val id = UserIdProvider.getUserId(tokenStore)

        return api.removeFromGroup(
            RemoveFromGroupBody(id, userId, groupId)
        ).map {
            val list = groups.value
            // The updated group is rebuilt from the cached entry of groupId, since the server
            // answers no group; the removed user is filtered out of the cached users. A group not
            // yet cached is read from the server, which already left the user out.
            val index = list.indexOfFirst { it.id == groupId }
            // Makes a second network read inside map and uses only the first group it emits.
            if (index == -1) return@map api.getGroup(groupId, id).first()
            // copy keeps all other cached fields of the group and changes only its users.
            list[index].copy(
                users = list[index].users.filter { it.id != userId }
            )
        }.onEach(::updateOrAddLocalGroup)
    }

    override suspend fun startGame(groupId: String): Flow<Group> {
        val userId = UserIdProvider.getUserId(tokenStore)

        // The group the server returns after starting the game replaces its cached entry.
        return api.startGame(
            StartGameBody(
                userId,
                groupId
            )
        ).onEach(::updateOrAddLocalGroup)
    }

}
