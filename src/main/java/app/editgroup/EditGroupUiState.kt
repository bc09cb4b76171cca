package app.editgroup

/**
 * The edit-group form: the same shape as the create form. A null field has not been loaded yet.
 */
data class EditGroupUiState(
    val isLoading: Boolean,
    val error: Throwable?,
    val name: String?,
    val place: String?,
    val dateTime: Long?,
    val range: Pair<Int, Int>?,
    val isUpdateValid: Boolean,
    val isShowDateTimeAlert: Boolean,
)
