/*
 * Builds composable lambdas for an info alert and for a home screen body. infoAlertContent
 * captures its arguments and, when run on an InfoAlertScope, sets the title, message and a
 * positive button, choosing the cause's localized message over the given one. homeScaffoldContent
 * wraps HomeContent in a PullToRefreshBox whose spinner follows the isRefreshing flag of uiState
 * and whose refresh action calls groupViewModel.refresh(), remembered per view model.
 */
package app.ui.alert

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.group4.GroupViewModel
import app.group4.HomeUiState

/**
 * Info alert content; the message is the cause's localized message, or [message] when there is none.
 */
fun infoAlertContent(
    title: String,
    message: String,
    buttonText: String,
    cause: Throwable?
): @Composable InfoAlertScope.() -> Unit = {
    this.title = title
    this.message = cause?.localizedMessage ?: message
    button = AlertButton(buttonText, null, AlertButtonType.POSITIVE)
}

/**
 * Screen content with pull-to-refresh, padded by the given insets.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun homeScaffoldContent(
    groupViewModel: GroupViewModel,
    uiState: MutableState<HomeUiState>,
    onDismiss: (Any) -> Unit,
    showAdState: MutableState<Boolean>
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    val isRefreshing = uiState.value.isRefreshing
    val onRefresh = remember(groupViewModel) { { groupViewModel.refresh() } }
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.padding(paddingValues)
    ) {
        // The state holders themselves are passed, not their values, so HomeContent reads uiState
        // and showAdState on its own.
        HomeContent(uiState, onDismiss, showAdState)
    }
}
