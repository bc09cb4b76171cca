/*
 * Feeds userInteractor updates to collector kind 2, which sets username.
 */
package app.group4

import app.group.UserRepository

suspend fun GroupViewModel.observeGroups() {
    (userInteractor as UserRepository).updates.collect(UiStateCollector(this, 2))
}
