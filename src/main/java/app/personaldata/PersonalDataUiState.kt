package app.personaldata

import app.model.GroupUpdate

/**
 * user stays null until the current user is loaded.
 */
data class PersonalDataUiState(
  val isLoading: Boolean,
  val error: Throwable?,
  val user: GroupUpdate?,
  val isSaveValid: Boolean,
)
