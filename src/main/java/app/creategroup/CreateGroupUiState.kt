/*
 * Immutable snapshot of the create-group form that CreateGroupViewModel replaces through copy on
 * every change.
 */
package app.creategroup


data class CreateGroupUiState(
    val isLoading: Boolean,
    val error: Throwable?,
    val name: String?,
    val place: String?,
    val dateTime: Long?,
    val range: Pair<Int, Int>,
    val isCreateValid: Boolean,
    val isShowDateTimeAlert: Boolean,
)
