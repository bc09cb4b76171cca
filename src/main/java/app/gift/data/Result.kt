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

// R8's names for the same states in app.santa.flow.SantaGroupFlowMapper
typealias i0_2<T> = Result<T>
typealias c_2<T> = Result.Success<T>
typealias Z_2 = Result.Failure
typealias k0_2 = Result.Empty

val Z_2.b: Throwable get() = exception
val <T> c_2<T>.b: T get() = value
