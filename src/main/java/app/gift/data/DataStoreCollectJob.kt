/*
 * Streams a repository's data to a collector. It first reads the current value in the repository
 * scope's context and emits it. It then follows the repository's state cache, forwarding each
 * later Success value and rethrowing the exception of any Failure. Collection stops at the first
 * Empty state, and the repository is told when cache collection starts and when it completes.
 */
package app.gift.data

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

class DataStoreCollectJob<T>(private val repository: DataStoreRepository<T>) {

    suspend operator fun invoke(
        collector: FlowCollector<T>
    ) {
        // Running the read in repository.scope's context ties it to that scope rather than to the
        // collector's coroutine.
        val initialReadResult = withContext(repository.scope.coroutineContext) {
            repository.readDataOrHandleCorruption(false)
        }

        // Empty ends the call with nothing emitted, and the state cache is never collected.
        when (initialReadResult) {
            is Result.Success -> collector.emit(initialReadResult.value)
            is Result.Failure -> throw initialReadResult.exception
            is Result.Empty -> return
            is Result.UnexpectedState -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?" +
                        "component=907884&template=1466542"
            )
        }

        val internalStateFlow = repository.stateCache.flow
        val startedFlow = internalStateFlow.onStart { repository.onCollectorStarted() }
        // The first Empty state ends the stream and is not passed on.
        val activeFlow = startedFlow.takeWhile { it !is Result.Empty }
        // Skip the state that was already emitted above
        val newStatesFlow = activeFlow.dropWhile { it == initialReadResult }
        // Empty has already been cut off above, so only Success and Failure should reach here; any
        // other state throws.
        val mappedFlow = newStatesFlow.map {
            when (it) {
                is Result.Success -> it.value
                is Result.Failure -> throw it.exception
                else -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?" +
                            "component=907884&template=1466542"
                )
            }
        }
        // onCompletion runs on normal end, on an exception and on cancellation, so every
        // onCollectorStarted call is matched by onCollectorCompleted.
        val completedFlow = mappedFlow.onCompletion { repository.onCollectorCompleted() }

        collector.emitAll(completedFlow)
    }
}
