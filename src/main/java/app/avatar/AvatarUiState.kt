/*
 * Immutable snapshot of the avatar screen: loading, error, chosen id, save validity.
 */
package app.avatar


data class AvatarUiState(
    val isLoading: Boolean,
    val error: Throwable?,
    val avatarId: String?,
    val isSaveValid: Boolean
)
