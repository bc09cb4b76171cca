package app.gift.data

import kotlinx.coroutines.flow.conflate

class RefreshFlowJob<T>(private val repository: DataStoreRepository<T>) {

    suspend operator fun invoke() {
        // Wait for the initial read before listening for updates
        val actor = repository.actor.job
        actor.join()

        // Conflation keeps only the latest update while refreshCache runs, so a burst triggers one
        // refresh.
        val localFlow = repository.coordinator.updates.conflate()
        localFlow.collect {
            repository.refreshCache()
        }
    }
}
