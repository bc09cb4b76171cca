/*
 * Builds the composable pieces of the group-details screen from numbered providers: a label and an
 * icon for each of three info rows, the action button's label, the row values and the top bar.
 * Each lambda reads the state only when it runs. So recomposition after the view model updates the
 * state shows the new group.
 */
package app.group3

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.painter.Painter
import app.uikit.ToolbarScope
import app.ui.theme.AppColors
import com.cyrafen.secretsanta.R

/** The info rows' parts: IconProvider's labels and icons, and the action button's label for the group's state. */
@Suppress("UNCHECKED_CAST")
object GroupDetailSlots {
    /**
     * The result type of IconProvider depends on the number: text treats it as a composable
     * returning a String, icon as one returning a Painter. Each number must go with the matching
     * helper.
     */
    private fun text(glyph: Int): @Composable () -> Unit = { Text((IconProvider(glyph) as @Composable () -> String)()) }
    private fun icon(glyph: Int): @Composable () -> Unit = {
        androidx.compose.material3.Icon((IconProvider(glyph) as @Composable () -> Painter)(), null, tint = AppColors.iconTint)
    }

    /**
     * The slots are created once, when the object is first used; the strings and painters are
     * fetched each time a slot is composed.
     */
    val firstRowStart = text(2)
    val firstRowEnd = icon(6)
    val secondRowStart = text(1)
    val secondRowEnd = icon(8)
    val thirdRowStart = text(0)
    val thirdRowEnd = icon(4)
    /** My result once the draw is held, else the owner's start or the members' wait. */
    fun actionContent(state: State<GroupDetailUiState>): @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        val group = state.value.group
        text(if (group?.isDraw == true) 3 else if (group?.isOwner == true) 5 else 7)()
    }
}

/** An info row's value: SubtitleProvider's date (1), place (2) or budget (3). */
@Suppress("UNCHECKED_CAST")
fun GroupInfoValue(state: State<GroupDetailUiState>, type: Int): @Composable () -> Unit =
    { Text((SubtitleProvider(state as MutableState<*>, type) as @Composable () -> String)()) }

/**
 * The group's top-bar actions: the invite for everyone ([onDismiss] with the group's id, [message]),
 * edit and delete for the owner while the draw has not been held.
 */
class ToolbarContentBuilder(
    private val state: State<*>,
    private val errorState: State<*>,
    private val context: Context,
    private val onDismiss: (Any?) -> Any?,
    private val message: String,
    private val viewModel: GroupViewModel,
) : (ToolbarScope) -> Unit {
    override fun invoke(scope: ToolbarScope) {
        val group = (state.value as GroupDetailUiState).group
        // The invite shows whether or not the group has loaded; tapping it passes message to
        // onDismiss.
        scope.action(R.drawable.ic_copy, AppColors.iconTint, { onDismiss(message) }, R.string.invite)
        if (group?.isOwner == true && !group.isDraw) {
            // Only raises the confirm flag through TryRemoveGroup; the delete runs once the alert
            // is confirmed.
            scope.action(R.drawable.ic_date, AppColors.iconTint, { viewModel.handleAction(TryRemoveGroup.INSTANCE) }, R.string.alert_remove)
        }
    }
}
