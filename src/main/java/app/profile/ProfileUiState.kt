package app.profile

/** The invite screen: name is the group's code, shown beside the group's picture. */
data class ProfileUiState(
    val isLoading: Boolean,
    val error: Throwable?,
    val name: String?,
    val avatarUrl: String?,
)
