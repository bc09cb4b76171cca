/*
 * Lets a chain of elements be walked and tested from left to right. A single Describable is the
 * one-element case: folding it calls the operation once with itself, and all asks the predicate
 * once.
 */
package combinator

import kotlinx.coroutines.Job

/** A chain of elements that folds left to right (a modifier chain, as ComposedFold joins two). */
interface Reducible {
    /**
     * Passes the accumulator through operation for each element in order and returns the last
     * accumulator.
     */
    fun <T> fold(initial: T, operation: (accumulator: T, element: Describable) -> T): T

    fun all(predicate: (Describable) -> Boolean): Boolean
}

/** One element of a chain: it folds as itself. */
interface Describable : Reducible {
    override fun <T> fold(initial: T, operation: (accumulator: T, element: Describable) -> T): T = operation(initial, this)

    override fun all(predicate: (Describable) -> Boolean): Boolean = predicate(this)
}

/** A session of atomicCoroutine: the job that runs it and the value it works on. */
class Session<T>(val job: Job, val value: T)
