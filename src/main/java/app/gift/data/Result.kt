/*
 * A sealed type for DataStore reads. Because of out T, the cases typed as Result<Nothing> serve as
 * a Result of any T.
 */
package app.gift.data

/**
 * DataStore's read states as its jobs see them: the data read, a read failure with the version it
 * was read at, no data yet, and a state that must not reach a reader.
 */
sealed class Result<out T> {
    data class Success<T>(val value: T) : Result<T>()

    data class Failure(val exception: Throwable, val version: Int) : Result<Nothing>()

    data object Empty : Result<Nothing>()

    data object UnexpectedState : Result<Nothing>()
}
