/*
 * Immutable snapshot of the name-entry screen, which LoginNameViewModel copies on each change.
 */
package login


internal data class LoginNameUiState(
    val isLoading: Boolean,
    val error: Throwable?,
    val firstName: String?,
    val lastName: String?,
    val isAgree: Boolean,
    val isNextValid: Boolean,
)
