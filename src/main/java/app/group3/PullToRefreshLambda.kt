/*
 * Builds the group detail screen inside a pull-to-refresh container. ScaffoldContent wraps
 * RefreshContent in a PullToRefreshBox whose spinner follows uiState.isRefreshing. RefreshContent
 * draws three info rows, an action button, a divider and one avatar row per group member. Because
 * every read goes through uiState.value, the layout recomposes as the view model updates the
 * state.
 */
package app.group3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import avatar.AvatarAction
import components.InfoRow
import model.isLocked
import model.members
import widgets.ActionButton
import com.cyrafen.secretsanta.R

/**
 * removeUserId is fixed when the class is built, so the action button always passes this id, not
 * uiState.value.removeUserId.
 */
internal class PullToRefreshLambda(
    private val viewModel: GroupViewModel,
    private val uiState: State<GroupDetailUiState>,
    private val onRefresh: (String) -> Unit,
    private val removeUserId: String
) {

    /**
     * As an extension on BoxScope, this can only be called from a Box content lambda, such as the
     * one in ScaffoldContent.
     */
    @Composable
    fun BoxScope.RefreshContent() {
        // fillMaxHeight with verticalScroll keeps long member lists reachable within the refresh
        // box.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            InfoRow(GroupDetailSlots.firstRowStart, GroupInfoValue(uiState, 1), GroupDetailSlots.firstRowEnd, null)
            InfoRow(GroupDetailSlots.secondRowStart, GroupInfoValue(uiState, 2), GroupDetailSlots.secondRowEnd, null)
            InfoRow(GroupDetailSlots.thirdRowStart, GroupInfoValue(uiState, 3), GroupDetailSlots.thirdRowEnd, null)
            Spacer(modifier = Modifier.height(16.dp))
            val painter = painterResource(R.drawable.ic_draw)
            // The click hands the stored removeUserId to onRefresh.
            ActionButton(
                { onRefresh(removeUserId) },
                GroupDetailSlots.actionContent(uiState),
                Modifier.fillMaxWidth(),
                Modifier.fillMaxWidth(),
                painter = painter
            )
            HorizontalDivider(modifier = Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null group or null member list renders no avatars. A null group also compares
                // unequal to both true and false, so no member can be enabled.
                uiState.value.group?.members?.forEach { item ->
                    AvatarAction(
                        member = item,

                        // Actions are enabled only for an owned group that is not locked
                        isEnabled = uiState.value.group?.isOwner == true && uiState.value.group?.isLocked == false,

                        onClick = { viewModel.handleAction(item) }
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScaffoldContent(paddingValues: PaddingValues) {

        // After a pull calls viewModel.refresh(), the spinner stays visible until the state's
        // isRefreshing turns false. GroupStateCollector clears that flag in modes 0 and 1.
        PullToRefreshBox(
            isRefreshing = uiState.value.isRefreshing,

            onRefresh = { viewModel.refresh() },
            modifier = Modifier.padding(paddingValues)
        ) {
            RefreshContent()
        }
    }
}
