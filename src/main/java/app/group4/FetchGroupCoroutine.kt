/*
 * Joins a group by code; groupInteractor must be a GroupRepository, and the joined group reaches
 * collector kind 3.
 */
package app.group4

import app.group.GroupRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

suspend fun GroupViewModel.fetchGroup(code: String) {
    (groupInteractor as GroupRepository).joinGroup(code).onStart(JoinGroupStart(this)).catch(FetchGroupsStep(this, null, 0)).collect(UiStateCollector(this, 3))
}
