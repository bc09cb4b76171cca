/*
 * Holds one wrapper class per destination. Each takes the NavController, resolves its view model
 * through Koin, and passes the route's id as the parameter where the route carries one. It then
 * collects the view model's state and draws a Scaffold with an AppBar and a body from
 * ScreenContentLambda. Navigation callbacks are built once per NavController with
 * NavigationGraphLambda or NavigationAction. A LaunchedEffect collects the view model's effects or
 * events and fires those callbacks. The gift step goes home when the stored auth state turns to
 * AuthSuccess.
 */
package app.presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.avatar.ActionForwarder
import app.avatar.ScreenContentLambda
import app.compat.ShowIfEnabled
import app.components.BackNavigationScreen
import app.gift.login.ClearErrorEvent
import app.gift.login.LoginGiftViewModel
import app.group4.AlertContentFactory
import app.group4.ClearJoinName
import app.group4.DismissError
import app.group4.GroupViewModel
import app.group4.JoinToGroup
import app.group4.LoadCurrentUser
import app.group4.ShowAddGroupAlert
import app.group4.ShowJoinGroupAlert
import app.group4.appOpenAdLoad
import app.nav.routes.NavigationAction
import app.nav.routes.NavigationGraphLambda
import app.preferences.PreferencesStorage
import app.share.ShareViewModel
import app.ui.alert.ErrorAlert
import app.ui.alert.FieldAlert
import app.ui.alert.FieldAlertScope
import app.ui.alert.InfoAlert
import app.ui.alert.InfoAlertScope
import app.ui.alert.RadioAlert
import app.ui.alert.RadioAlertScope
import app.ui.alert.homeScaffoldContent
import app.ui.compose.FindActivity
import appbar.AppBar
import auth.AuthSuccess
import com.cyrafen.secretsanta.R
import com.cyrafen.secretsanta.presentation.activity.main.MainActivity
import com.cyrafen.secretsanta.presentation.navigation.NavigationItem
import login.LoginNameViewModel
import org.koin.compose.koinInject
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import picker.PickerViewModel
import ui.ErrorContentLambda

// The route wrappers of the login, home and invite destinations: each reads its route and calls
// its screen, as the wrappers of the other destinations do.

@Suppress("UNCHECKED_CAST")
@Composable
private fun Body(state: MutableState<*>, data: Any, index: Int): @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit =
    ScreenContentLambda(state, data, index) as @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit

/**
 * The name step. Each effect from the view model goes to onAvatar, and the app bar's action calls
 * onLocale.
 */
class LoginNameScreen(private val navController: NavController) {
    @Composable
    fun compose(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel = koinViewModel<LoginNameViewModel>()
        val state = viewModel.uiState.collectAsState() as MutableState<*>
        // Remembered per NavController, so the forwarder is not rebuilt on each recomposition.
        val onAvatar = remember(navController) { ActionForwarder(NavigationGraphLambda(navController, 8) as (String) -> Unit, 2) }
        val onLocale = remember(navController) { NavigationAction(navController, 11) }
        // Keyed on the view model; collection lasts while this destination is composed.
        LaunchedEffect(viewModel) { viewModel.effects.collect { onAvatar(it) } }
        // The body is ScreenContentLambda index 7, given the collected state and the view model.
        Scaffold(topBar = { AppBar({ Text(stringResource(R.string.login_title)) }, null) { action(R.drawable.ic_copy, app.ui.theme.AppColors.iconTint, onLocale, R.string.language) } }, content = Body(state, viewModel, 7))
    }
}

/**
 * The avatar step. builderId from the typed route becomes the picker's Koin parameter, and every
 * picker event goes to onGift.
 */
class LoginAvatarScreen(private val navController: NavController) {
    @Composable
    fun compose(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val builderId = entry.toRoute<NavigationItem.Login.Avatar>().builderId
        val viewModel = koinViewModel<PickerViewModel> { parametersOf(builderId) }
        val state = viewModel.uiState.collectAsState() as MutableState<*>
        val onGift = remember(navController) { ActionForwarder(NavigationGraphLambda(navController, 9) as (String) -> Unit, 1) }
        LaunchedEffect(viewModel) { viewModel.events.collect { onGift(it) } }
        // The back arrow navigates up.
        Scaffold(topBar = { AppBar({ Text(stringResource(R.string.choose_avatar)) }, { navController.navigateUp() }) }, content = Body(state, viewModel, 5))
    }
}

/**
 * The gift step. It watches the stored auth state rather than a view-model event to know when
 * sign-up is done.
 */
class LoginGiftScreen(private val navController: NavController) {
    @Composable
    fun compose(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val builderId = entry.toRoute<NavigationItem.Login.Gift>().builderId
        val viewModel = koinViewModel<LoginGiftViewModel> { parametersOf(builderId) }
        val state = viewModel.state.collectAsState() as MutableState<*>
        // The same PreferencesStorage singleton that JsonModule registers, so a user id written
        // during sign-up reaches authState here.
        val store = koinInject<PreferencesStorage>()
        val onHome = remember(navController) { NavigationAction(navController, 13) }
        // Signing up turns the stored state to success: then the user is home.
        val authState = store.authState.collectAsState(null).value
        // The initial null, before the store answers, and AuthUnauthorized do nothing. The effect
        // reruns on each change.
        LaunchedEffect(authState) { if (authState == AuthSuccess) onHome() }
        Scaffold(topBar = { AppBar({ Text(stringResource(R.string.unwanted_gift)) }, { navController.navigateUp() }) }, content = Body(state, viewModel, 6))
        // The overlay and the error alert read the view model's state directly, not the cast state
        // above.
        ShowIfEnabled(viewModel.state.collectAsState().value.isLoading, currentComposer, 0)
        ErrorAlert(viewModel.state.collectAsState().value.error) { viewModel.handleEvent(ClearErrorEvent) }
    }
}

/**
 * The locale step only hosts BackNavigationScreen with its own navigation action.
 */
class LoginLocaleScreen(private val navController: NavController) {
    @Composable
    fun compose(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        BackNavigationScreen(remember(navController) { NavigationAction(navController, 12) })
    }
}

/**
 * No provider is set for this local, so each read computes the value with FindActivity from the
 * current context.
 */
private val LocalActivity = androidx.compose.runtime.compositionLocalWithComputedDefaultOf(FindActivity)

/**
 * The groups list. It loads the current user, may load an ad once an activity is found, and shows
 * the add, join and join-success alerts from the home state.
 */
class MainHomeScreen(private val navController: NavController) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun compose(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel = koinViewModel<GroupViewModel>()
        // collectAsState gives a State, cast below to MutableState for homeScaffoldContent.
        val state = viewModel.uiStateHolder.collectAsState()
        val uiState = state as MutableState<app.group4.HomeUiState>
        // showAd starts as true and lasts while this destination stays composed.
        val showAd = remember { mutableStateOf(true) }
        val onGroup = remember(navController) { NavigationGraphLambda(navController, 10) }
        val onCreate = remember(navController) { NavigationAction(navController, 16) }
        val onPersonalData = remember(navController) { NavigationAction(navController, 17) }
        val activity = LocalActivity.current
        // Keyed on the view model, so the current user is requested once per view model, not on
        // every recomposition.
        LaunchedEffect(viewModel) { viewModel.handleAction(LoadCurrentUser) }
        // With no activity found, no ad is loaded.
        LaunchedEffect(activity) { if (activity != null) appOpenAdLoad(state, activity, viewModel) }
        Scaffold(
            topBar = {
                AppBar({ Text(stringResource(R.string.my_groups)) }, null) {
                    // The add icon opens the chooser through ShowAddGroupAlert(true).
                    action(R.drawable.ic_draw, app.ui.theme.AppColors.iconTint, { viewModel.handleAction(ShowAddGroupAlert(true)) }, R.string.add)
                    action(R.drawable.ic_budget, app.ui.theme.AppColors.iconTint, onPersonalData, R.string.profile)
                }
            },
            content = homeScaffoldContent(viewModel, uiState, { onGroup((it as app.model.Group).id) }, showAd),
        )
        val current = state.value
        // The chooser closes first. Choice 1 then opens group creation, and any other choice opens
        // the join alert.
        if (current.showAddGroupAlert) {
            RadioAlert({ viewModel.handleAction(ShowAddGroupAlert(false)) }, { choice ->
                viewModel.handleAction(ShowAddGroupAlert(false))
                if (choice == 1) onCreate() else viewModel.handleAction(ShowJoinGroupAlert(true))
            }, AlertContentFactory.RADIO_ALERT as @Composable RadioAlertScope.() -> Unit)
        }
        // The alert closes before JoinToGroup is sent with the code exactly as entered.
        if (current.showJoinGroupAlert) {
            FieldAlert({ viewModel.handleAction(ShowJoinGroupAlert(false)) }, { code ->
                viewModel.handleAction(ShowJoinGroupAlert(false))
                viewModel.handleAction(JoinToGroup(code))
            },
                AlertContentFactory.FIELD_ALERT as @Composable FieldAlertScope.() -> Unit)
        }
        // Closing the success alert sends ClearJoinName, which ends it.
        if (current.hasSuccessJoinGroupName) {
            InfoAlert({ viewModel.handleAction(ClearJoinName) }) { ErrorContentLambda(state, 2)(this) }
        }
        ShowIfEnabled(current.isLoading, currentComposer, 0)
        ErrorAlert(current.error) { viewModel.handleAction(DismissError) }
    }
}

/**
 * The invite screen. The group id from the route is the Koin parameter of ShareViewModel.
 */
class GroupsInviteScreen(private val navController: NavController) {
    @Composable
    fun compose(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val id = entry.toRoute<NavigationItem.Groups.Invite>().id
        val viewModel = koinViewModel<ShareViewModel> { parametersOf(id) }
        val state = viewModel.uiState.collectAsState() as MutableState<*>
        val onBack = remember(navController) { NavigationAction(navController, 10) }
        // The host must be MainActivity; a null or other activity makes this cast throw.
        val activity = LocalActivity.current as MainActivity
        Scaffold(
            topBar = { AppBar({ Text(stringResource(R.string.share)) }, onBack) },
            content = ScreenContentLambda(activity, state, 4) as @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit,
        )
    }
}
