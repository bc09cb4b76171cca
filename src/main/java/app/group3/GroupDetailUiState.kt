package app.group3

import app.model.Group


/**
 * Nullable fields use null when there is no error, group or user.
 */
data class GroupDetailUiState(
    val isLoading: Boolean,
    val error: Throwable?,
    val isRefreshing: Boolean,
    @JvmField val group: Group?,
    val showRemoveGroup : Boolean,
    val removeUserId : String?
) {
    companion object {
        /**
         * The Java steps' copy: each set bit of mask keeps that field (in declaration order) from
         * state, each clear bit takes the given value.
         */
        @JvmStatic
        fun copy(
            state: GroupDetailUiState,
            isLoading: Boolean,
            error: Throwable?,
            isRefreshing: Boolean,
            group: Group?,
            showRemoveGroup: Boolean,
            removeUserId: String?,
            mask: Int,
        ) = GroupDetailUiState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.error else error,
            if (mask and 4 != 0) state.isRefreshing else isRefreshing,
            if (mask and 8 != 0) state.group else group,
            if (mask and 16 != 0) state.showRemoveGroup else showRemoveGroup,
            if (mask and 32 != 0) state.removeUserId else removeUserId,
        )
    }
}
