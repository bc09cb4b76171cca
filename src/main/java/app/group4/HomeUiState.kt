package app.group4

import androidx.compose.ui.graphics.Color
import app.model.GroupItem
import app.ui.theme.AppColors as GroupColors

data class HomeUiState(
    val isLoading: Boolean,
    val error: Throwable?,
    val username: String?,
    val showAd: Boolean,
    val isRefreshing: Boolean,
    val groups: List<GroupItem>,
    val showAddGroupAlert: Boolean,
    val showJoinGroupAlert: Boolean,
    val successJoinGroupName: String?
) {
    /**
     * False for null, empty or whitespace-only names.
     */
    val hasSuccessJoinGroupName: Boolean = successJoinGroupName.isNullOrBlank().not()

    // Each group id gets a randomly picked palette color.
    val groupColors: Map<String, Color> = groups.associateBy({ item -> item.id }) {
        val colors = listOf(
            GroupColors.COLOR_1,
            GroupColors.COLOR_2,
            GroupColors.COLOR_3,
            GroupColors.COLOR_4,
            GroupColors.COLOR_5,
            GroupColors.COLOR_6,
            GroupColors.COLOR_7,
            GroupColors.COLOR_8,
            GroupColors.COLOR_9,
        )

        // copy reruns this initializer, so colors are picked again on every state update. With
        // duplicate ids, the last pick wins.
        colors.random()
    }
}
