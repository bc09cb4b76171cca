/*
 * Draws the group details screen. The public entry forwards to SettingsScreen.Content with the
 * current composer, and GroupDetailsBody does the drawing. The body resolves a GroupViewModel and
 * reads its ui state. From that state it builds the scaffold, the remove-group and remove-member
 * alerts, the loading overlay and the error alert. It goes back when the view model emits
 * ActionCompleted. The floating edit button appears only for the owner before the draw.
 */
package app.presentation.group

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.FabPosition
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.avatar.ScreenContentLambda
import app.compat.ShowIfEnabled
import app.group3.ActionCompleted
import app.group3.DispatchAction
import app.group3.GroupDetailUiState
import app.group3.GroupViewModel
import app.group3.PullToRefreshLambda
import app.group3.ResetAction
import app.group3.ScreenContent
import app.group3.Start
import app.ui.alert.AlertButton
import app.ui.alert.AlertButtonType
import app.ui.alert.ErrorAlert
import app.ui.alert.InfoAlert
import app.ui.alert.InfoAlertScope
import com.cyrafen.secretsanta.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import settings.SettingsScreen

/** Groups.Group: the group's info and members, the owner's removals, the draw and its result. */
@Composable
fun GroupDetailsScreen(
    id: String,
    viewModel: GroupViewModel?,
    onEdit: (Any?) -> Any?,
    onResult: (Any?) -> Any?,
    onInvite: (Any?) -> Any?,
    onBack: () -> Unit,
) = SettingsScreen.Content(id, viewModel, onEdit, onResult, onInvite, onBack, currentComposer, 0)

/** The body of SettingsScreen.Content. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun GroupDetailsBody(
    id: String,
    viewModel: GroupViewModel?,
    onEdit: (Any?) -> Any?,
    onResult: (Any?) -> Any?,
    onInvite: (Any?) -> Any?,
    onBack: () -> Unit,
) {
    // A view model passed in is used as is; otherwise Koin supplies one with id as its parameter.
    val details = viewModel ?: koinViewModel<GroupViewModel> { parametersOf(id) }
    // The cast is needed because the helpers below, such as PullToRefreshLambda and ResetAction,
    // take a MutableState.
    val state = details.uiState.collectAsState() as MutableState<GroupDetailUiState>
    // Holds a Throwable for the top bar's ScreenContent, which receives it together with the
    // context and the invite callback.
    val error = remember { mutableStateOf<Throwable?>(null) }
    val context = LocalContext.current
    // Keyed on the view model, so collection restarts only when a different view model arrives.
    // Events other than ActionCompleted are ignored.
    LaunchedEffect(details) { details.eventFlow.collect { if (it == ActionCompleted) onBack() } }
    val group = state.value.group
    // After the draw, the action opens the result for the given group id. Before it, the same
    // action asks the view model to start the draw.
    val onAction: (String) -> Unit = { groupId -> if (group?.isDraw == true) onResult(groupId) else details.handleAction(Start.INSTANCE) }
    // Rebuilt when the view model or the group changes, so the pull-to-refresh body always holds
    // an onAction that sees the current group.
    val body = remember(details, group) { PullToRefreshLambda(details, state, onAction, id) }
    Scaffold(
        topBar = ScreenContent(onBack, state, context, onInvite, id, details, error) as @Composable () -> Unit,
        floatingActionButtonPosition = FabPosition.Start,
        floatingActionButton = {
            if (group?.isOwner == true && !group.isDraw) {
                // Tapping passes the screen's id, not the loaded group's, to onEdit.
                ExtendedFloatingActionButton({ onEdit(id) }) { Icon(painterResource(R.drawable.ic_place), stringResource(R.string.edit_group)); Text(stringResource(R.string.edit)) }
            }
        },
    ) { padding: PaddingValues -> body.ScaffoldContent(padding) }
    // The shown flag is remembered only while this branch is composed, so it starts as true each
    // time the alert appears again.
    if (state.value.showRemoveGroup) {
        val shown = remember { mutableStateOf(true) }
        InfoAlert(DispatchAction(details, 0) as () -> Unit, ScreenContentLambda(shown, details, 2) as @Composable InfoAlertScope.() -> Unit)
    }
    // A non-null removeUserId means a member removal waits for confirmation.
    if (state.value.removeUserId != null) {
        val title = stringResource(R.string.remove_member)
        val remove = stringResource(R.string.alert_remove)
        val cancel = stringResource(R.string.alert_cancel)
        InfoAlert(DispatchAction(details, 1) as () -> Unit) {
            this.title = title
            // Cancel has no action of its own, so it only dismisses through DispatchAction index
            // 1. Remove runs ResetAction.
            positiveButton = AlertButton(cancel, null, AlertButtonType.POSITIVE)
            negativeButton = AlertButton(remove, ResetAction(details, state, 1) as () -> Unit, AlertButtonType.NEGATIVE)
        }
    }
    // Covers the screen while loading.
    ShowIfEnabled(state.value.isLoading, currentComposer, 0)
    // Dismissing the error sends ClearAlerts to the view model.
    ErrorAlert(state.value.error) { details.handleAction(app.group3.ClearAlerts.INSTANCE) }
}
