package app.gift.login

import ui.AvatarAction

/**
 * Immutable snapshot. The view model changes it only through copy inside update.
 */
data class LoginGiftUiState(
    val isLoading: Boolean,
    val error: Throwable?,
    val gift: String?,
    val isNextValid: Boolean
) : AvatarAction()
