/*
 * Sends the current user's names, gift and avatar to the repository and shows the call's progress
 * in isLoading and error.
 */
package app.personaldata

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class UploadAvatarLambda(
  val presenter: PersonalDataViewModel
) {
  suspend operator fun invoke() {
    with(presenter) {
      // No call is made until a user is loaded into state.
      val user = state.value.user ?: return
      userRepository.updateUser(
        user.firstName,
        user.lastName,
        user.gift,
        user.avatar,
      ).onStart {
        // onStart runs before the update starts; catch clears loading and keeps the error, and
        // each emission clears loading.
        state.update { it.copy(isLoading = true) }
      }.catch { error ->
        state.update { it.copy(isLoading = false, error = error) }
      }.collect {
        state.update { it.copy(isLoading = false) }
      }
    }
  }
}
