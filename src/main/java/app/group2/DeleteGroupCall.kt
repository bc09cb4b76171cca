package app.group2

class DeleteGroupCall(
    val repository: GroupRepository,
    val id: String
) {
    /**
     * Returns the API result that the handler matches as Success or Failure.
     */
    suspend operator fun invoke() =
        repository.api.deleteGroup(id)
}
