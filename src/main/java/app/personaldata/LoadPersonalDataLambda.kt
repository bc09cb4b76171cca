/*
 * Reads the current user once and stores it in the view model's actualUser and UI state.
 */
package app.personaldata

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

class LoadPersonalDataLambda(
  val presenter: PersonalDataViewModel
) {

  suspend operator fun invoke() {
    with(presenter) {
      // firstOrNull takes only the first emission; with none, or a null user, nothing changes.
      val groupUpdate = userRepository.currentUser.firstOrNull() ?: return
      actualUser = groupUpdate
      state.update { oldState ->
        oldState.copy(
          user = actualUser,
        )
      }
    }
  }
}
