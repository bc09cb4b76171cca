/*
 * Reads the repository's data and turns any thrown error into a Failure tagged with the
 * coordinator's current version; the Boolean is always true.
 */
package app.gift.data

class SafeRequestJob<T>(private val repository: DataStoreRepository<T>) {

    suspend operator fun invoke(): Pair<Result<T>, Boolean> {
        val result = try {
            repository.readDataOrHandleCorruption(true)
        } catch (e: Throwable) {
            Result.Failure(e, repository.coordinator.currentVersion())
        }
        return Pair(result, true)
    }
}
