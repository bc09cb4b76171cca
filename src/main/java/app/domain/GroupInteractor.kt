/*
 * Lists the group operations the screens call; every call returns a Flow, so even single answers
 * arrive by collecting it.
 */
package app.domain

import app.model.Group
import app.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The group side of the game for the signed-up user, with the cache of the user's groups. */
interface GroupInteractor {
    /**
     * As a StateFlow it hands each new collector the current list at once; GroupViewModel drops
     * that first value so that it reacts only to later changes.
     */
    val groupsView: StateFlow<List<Group>>

    suspend fun createGroup(name: String, place: String, dateTime: Long, range: Pair<Int, Int>): Flow<Group>

    suspend fun updateGroup(groupId: String, name: String, place: String, dateTime: Long, range: Pair<Int, Int>): Flow<Group>

    /** Whom the user gives a present to in the group. */
    suspend fun syncGroup(groupId: String): Flow<User>

    suspend fun loadGroup(groupId: String): Flow<Group>

    suspend fun loadMyGroups(): Flow<List<Group>>

    suspend fun joinGroup(code: String?): Flow<Group>

    suspend fun deleteGroup(groupId: String): Flow<Unit>

    suspend fun removeMember(groupId: String, userId: String): Flow<Group>

    suspend fun startGame(groupId: String): Flow<Group>
}

