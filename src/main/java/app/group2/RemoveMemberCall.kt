package app.group2

class RemoveMemberCall(
    val repository: GroupRepository,
    val groupId: String,
    val userId: String
) {
    /**
     * Returns the API result that the handler matches as Success or Failure.
     */
    suspend operator fun invoke() =
        repository.api.removeMember(groupId, userId)
}
