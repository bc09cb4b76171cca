/*
 * Feeds groupsView to collector kind 1, which replaces groups.
 */
package app.group4

import app.group.GroupRepository

suspend fun GroupViewModel.observeUser() {
    (groupInteractor as GroupRepository).groupsView.collect(UiStateCollector(this, 1))
}
