package combinator

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

internal suspend fun <T, R> CoroutineScope.atomicCoroutine(
    initializer: (CoroutineScope) -> T,
    slot: AtomicReference<Session<T>?>,
    session: suspend (T) -> R
): R {
    val newState = Session(coroutineContext.job, initializer(this))
    // getAndSet hands each previous session to exactly one caller, so it is cancelled once; later
    // callers cancel this session instead.
    val oldState = slot.getAndSet(newState)
    // The previous session is cancelled and awaited before the new one runs.
    if (oldState != null) {
        oldState.job.cancelAndJoin()
    }
    try {
        return session(newState.value)
    } finally {
        // Clear the slot only if it still holds this session.
        slot.compareAndSet(newState, null)
    }
}
