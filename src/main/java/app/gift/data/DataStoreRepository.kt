/*
 * Wraps a DataStore with a cached last read, a version counter and a collector count. Building it
 * launches the first read in scope at once; refreshCache later overwrites the cache with a fresh
 * read. Reads throw only on cancellation. Any other error comes back as a Failure stamped with the
 * current version.
 */
package app.gift.data

import androidx.datastore.core.DataStore
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * A DataStore's read side as its jobs see it: reads that report failures as Result.Failure, the
 * cached state, the collectors counted, and a refresh on every change of the data.
 */
class DataStoreRepository<T>(private val dataStore: DataStore<T>, val scope: CoroutineScope) {
    /**
     * Incremented inside the map of coordinator.updates, so it only rises while that flow is
     * collected: once per emission for each collector.
     */
    private var version = 0

    /** How many collectors DataStoreCollectJob has running. */
    var collectors = 0
        private set

    val stateCache = StateCache<T>()
    val coordinator = Coordinator()

    /** The first read into the cache; RefreshFlowJob waits for it. */
    val actor = Actor(scope.launch { refreshCache() })

    suspend fun readDataOrHandleCorruption(hasWriteFileLock: Boolean): Result<T> = try {
        Result.Success(dataStore.data.first())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.Failure(e, coordinator.currentVersion())
    }

    suspend fun refreshCache() {
        stateCache.flow.value = readDataOrHandleCorruption(false)
    }

    fun onCollectorStarted() {
        collectors++
    }

    fun onCollectorCompleted() {
        collectors--
    }

    class StateCache<T> {
        val flow = MutableStateFlow<Result<T>>(Result.UnexpectedState)
    }

    class Actor(val job: Job)

    inner class Coordinator {
        /** One value for every version of the data. */
        val updates: Flow<Unit> = dataStore.data.map { version++ }.map { }

        fun currentVersion() = version
    }
}
