/*
 * Immutable snapshot of the gift-entry screen, replaced through copy on each change.
 */
package app.gift.login


data class LoginGiftUiState(
    val isLoading: Boolean,
    val error: Throwable?,
    val gift: String?,
    val isNextValid: Boolean
)
