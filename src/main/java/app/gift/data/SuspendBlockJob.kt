/*
 * Invoking the job runs the wrapped suspend block and returns its result.
 */
package app.gift.data

class SuspendBlockJob<T>(private val block: suspend () -> T) {
    suspend operator fun invoke(): T = block()
}
