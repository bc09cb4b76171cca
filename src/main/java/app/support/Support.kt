/*
 * Suspending helpers: one closes up to three resources while collecting their failures, and the
 * other runs an optional load or save step and returns its result, or null when there is no step.
 */
package app.support

import java.io.Closeable

// The suspending steps that the continuations of app.coroutine re-enter.

object CloseSupport {
    /** Closes each closeable given; the first failure is thrown with the later ones suppressed. */
    @JvmStatic
    suspend fun closeAll(first: Closeable?, second: Closeable?, third: Closeable?) {
        var failure: Throwable? = null
        for (closeable in listOf(first, second, third)) {
            try {
                closeable?.close()
            } catch (e: Throwable) {
                // The first failure is kept to be thrown and each later one is attached to it, so
                // a failing close never stops the remaining ones; null entries are skipped.
                failure?.addSuppressed(e) ?: run { failure = e }
            }
        }
        // Thrown only after all three have had their turn.
        failure?.let { throw it }
    }
}

object LoadSupport {
    /** Loads through the given step; nothing is loaded without one. */
    @JvmStatic
    suspend fun load(step: (suspend () -> Any?)?): Any? = step?.invoke()

    /** Saves through the given step; nothing is saved without one. */
    @JvmStatic
    suspend fun save(step: (suspend () -> Any?)?): Any? = step?.invoke()
}
