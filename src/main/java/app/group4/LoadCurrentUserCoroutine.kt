/*
 * Reloads my groups; groupInteractor must be a GroupRepository, and the results reach collector
 * kind 4, which sets groups.
 */
package app.group4

import app.group.GroupRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

suspend fun GroupViewModel.loadCurrentUser() {
    (groupInteractor as GroupRepository).loadMyGroups().onStart(LoadMyGroupsStart(this)).catch(FetchGroupsStep(this, null, 1)).collect(UiStateCollector(this, 4))
}
