/*
 * Snapshot of the personal data screen, changed through copy inside state.update calls.
 */
package app.personaldata

import app.model.User


data class PersonalDataUiState(
  val isLoading: Boolean,
  val error: Throwable?,
  val user: User?,
  val isSaveValid: Boolean,
)
