package app.profile

/** The invite screen: name is the group's code; avatarUrl the inviting user's avatar, shown in the frame. */
data class ProfileUiState(
    val isLoading: Boolean,
    val error: Throwable?,
    val name: String?,
    val avatarUrl: String?,
)
