/*
 * Immutable snapshot of the home screen, replaced by copy on each change. hasSuccessJoinGroupName
 * is false for null, empty or blank names such as "  ".
 */
package app.group4

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors
import app.model.Group

data class HomeUiState(
    val isLoading: Boolean,
    val error: Throwable?,
    val username: String?,
    val showAd: Boolean,
    val isRefreshing: Boolean,
    val groups: List<Group>,
    val showAddGroupAlert: Boolean,
    val showJoinGroupAlert: Boolean,
    val successJoinGroupName: String?
) {
    val hasSuccessJoinGroupName: Boolean = successJoinGroupName.isNullOrBlank().not()

    // Each group id gets a randomly picked palette color.
    val groupColors: Map<String, Color> = groups.associateBy({ item -> item.id }) {
        val colors = listOf(
            AppColors.COLOR_1,
            AppColors.COLOR_2,
            AppColors.COLOR_3,
            AppColors.COLOR_4,
            AppColors.COLOR_5,
            AppColors.COLOR_6,
            AppColors.COLOR_7,
            AppColors.COLOR_8,
            AppColors.COLOR_9,
        )

        // Runs on every construction, including each copy, so a group's color may change between
        // states; when two groups share an id, the last one wins.
        colors.random()
    }
}
