package app.group3

import avatar.AvatarAction
import model.GroupItem

/**
 * Nullable fields use null when there is no error, group or user.
 */
data class GroupDetailUiState(
    val isLoading: Boolean,
    val error: Throwable?,
    val isRefreshing: Boolean,
    val group: GroupItem?,
    val showRemoveGroup : Boolean,
    val removeUserId : String?
) : AvatarAction()
