package app.group

import app.model.GroupUpdate

class GroupUpdateCollector(private val outer: GroupUpdateHolder) {
    suspend operator fun invoke(update: GroupUpdate) {
        // Local handling finishes before the update is emitted to listeners.
        outer.localSource.handleGroupUpdate(update.groupId)
        outer.updates.emit(update)
    }
}
