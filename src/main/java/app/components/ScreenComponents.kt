/*
 * Builds the avatar, group-edit, group-result and language screens. Each screen takes a given view
 * model or gets one from Koin with its id as the parameter, collects its state, forwards one-off
 * events to navigation callbacks through a LaunchedEffect, and hands state and view model to
 * ScreenContentLambda as the Scaffold body, chosen by an index. The language screen instead keeps
 * the chosen tag locally and applies it through MainActionRunner.
 */
package app.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.core.os.LocaleListCompat
import app.avatar.ActionForwarder
import app.avatar.AvatarItemContent
import app.avatar.AvatarViewModel
import app.avatar.ScreenContentLambda
import app.compat.GroupScreen
import app.compat.ShowIfEnabled
import app.creategroup.ActionHandler
import app.presentation.main.MainActionRunner
import app.settings.DateTimeViewModel
import app.settings.SetDateTime
import app.settings.ViewModelActions
import app.ui.alert.DateTimeAlert
import app.ui.alert.ErrorAlert
import appbar.AppBar
import com.cyrafen.secretsanta.R
import listing.ListEntry
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import settings.AppLocales

/**
 * Casts ScreenContentLambda to the Scaffold content type; the index is 0 for the avatar screen and
 * 3 for group edit, the same numbers their event handlers take.
 */
@Suppress("UNCHECKED_CAST")
private fun body(state: MutableState<*>, data: Any, index: Int) = ScreenContentLambda(state, data, index) as @Composable (PaddingValues) -> Unit

/** The screens of the avatar choice, the group's edit and its result. */
object ScreenComponents {
    /** Account.Avatar: the avatar grid; the chosen id goes to [onResult]. */
    @Composable
    fun AvatarScreen(avatarId: String, viewModel: AvatarViewModel?, onResult: (Any?) -> Any?, onBack: () -> Unit) {
        // The avatar id reaches the view model's definition through parametersOf only when no view
        // model was passed in.
        val avatarViewModel = viewModel ?: koinViewModel<AvatarViewModel> { parametersOf(avatarId) }
        val state = avatarViewModel.uiState.collectAsState() as MutableState<*>
        @Suppress("UNCHECKED_CAST")
        val forward = remember(onResult) { ActionForwarder(onResult as (String) -> Unit, 0) }
        // Keyed on the view model: events are collected while it stays the same, and collection
        // restarts when it changes.
        LaunchedEffect(avatarViewModel) { avatarViewModel.events.collect { forward(it) } }
        Scaffold(topBar = { AppBar({ Text(stringResource(R.string.choose_avatar)) }, onBack) }, content = body(state, avatarViewModel, 0))
    }

    /** Groups.Edit: the group's fields; back once saved. */
    @Composable
    fun GroupEditScreen(id: String, viewModel: DateTimeViewModel?, onBack: () -> Unit) {
        // As with avatars, the id goes to Koin only when no view model is passed in.
        val editViewModel = viewModel ?: koinViewModel<DateTimeViewModel> { parametersOf(id) }
        val state = editViewModel.uiState.collectAsState()
        // Kind 3 of ActionHandler wraps onBack, so a saved event leads back.
        val onSaved = remember(onBack) { ActionHandler(3, onBack) }
        LaunchedEffect(editViewModel) { editViewModel.events.collect { onSaved(it) } }
        val holder = state.let { it as MutableState<*> }
        Scaffold(topBar = { AppBar({ Text(stringResource(R.string.edit_group)) }, onBack) }, content = body(holder, editViewModel, 3))
        // With no date set yet, the alert opens at the current time; a picked value is dispatched
        // as SetDateTime, and dismissal runs action 0 on the view model.
        DateTimeAlert(state.value.isShowDateTimeAlert, state.value.dateTime ?: System.currentTimeMillis(), { editViewModel.dispatch(SetDateTime(it)) }, { ViewModelActions(editViewModel, 0).invoke() })
        // The loading overlay follows the state's isLoading flag.
        ShowIfEnabled(state.value.isLoading, currentComposer, 0)
        // The alert shows while error is non-null; dismissing it runs action 1 on the view model.
        ErrorAlert(state.value.error) { ViewModelActions(editViewModel, 1).invoke() }
    }

    /** Groups.Result: whom I give a present to. */
    @Composable
    fun GroupResultScreen(id: String, viewModel: ui.GroupViewModel?, onBack: () -> Unit) = GroupScreen(id, viewModel, onBack, currentComposer, 0)
}

/** The languages the app has its texts in, by tag. */
private val locales = listOf(ListEntry("en", "English"), ListEntry("ru", "Русский"))

/** Login.Locale and Account.Locale: the language list; a choice is applied to the app. */
@Suppress("UNCHECKED_CAST")
@Composable
fun BackNavigationScreen(onBack: () -> Unit) {
    // The app's current locale, by its language: en-US checks English.
    val language = androidx.compose.ui.platform.LocalConfiguration.current.locales[0].language
    // Seeded once from the configuration's language; later choices set it directly, before any new
    // locale reaches the configuration.
    val current = remember { mutableStateOf(language) }
    // Checks the chosen tag first, then applies AppLocales with it through MainActionRunner kind
    // 1.
    val onChoose = remember { { entry: ListEntry -> current.value = entry.tag; MainActionRunner(1, AppLocales(entry.tag))() } }
    // The scaffold's padding goes to the list so that rows start below the app bar.
    Scaffold(topBar = { AppBar({ Text(stringResource(R.string.language)) }, onBack) }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // The content type and the row content both read the same locales list by index, so
            // row i shows locales[i] with onChoose and the checked tag.
            items(locales.size, contentType = app.avatar.ListIndexCallback(1, locales),
                itemContent = AvatarItemContent(locales, onChoose, current, 1) as @Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
        }
    }
}
