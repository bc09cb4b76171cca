/*
 * Invoking it calls the repository api's getUser with the stored id.
 */
package app.group2

class DeleteUserRequest(private val repository: UserApiHolder,
                        private val userId: String) {
    suspend operator fun invoke() = repository.api.getUser(userId)
}
