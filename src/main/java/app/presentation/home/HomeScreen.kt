/*
 * Draws the personal-data form over a PersonalDataViewModel and wires in an avatar picked on
 * another screen through SavedStateHandle. The view model is created with whatever avatar is
 * stored at that moment. Later picks arrive through a state flow on the same key, are applied once
 * the user has loaded, and the key is then cleared. Field edits go through one
 * PersonalDataFieldHandler per field. Save is enabled only when the state allows saving and
 * nothing is loading.
 */
package app.presentation.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import app.compat.ShowIfEnabled
import app.personaldata.PersonalDataFieldHandler
import app.personaldata.PersonalDataViewModel
import app.personaldata.SetAvatarAction
import app.personaldata.ToolbarContentBuilder
import app.ui.alert.ErrorAlert
import app.ui.components.AppButton
import app.ui.components.AppTextField
import appbar.AppBar
import com.cyrafen.secretsanta.R
import model.AvatarItem
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Account.PersonalData: the signed-up user's names, unwanted gift and avatar, saved together. The
 * avatar chosen on Account.Avatar comes back under the saved-state key "avatar".
 */
@Composable
fun HomeScreen(
    savedStateHandle: SavedStateHandle,
    viewModel: PersonalDataViewModel?,
    onAvatarClick: (Any?) -> Any?,
    onBack: () -> Unit,
    onLocaleClick: () -> Unit,
) {
    // With no avatar returned yet, the parameter is an empty string, and the view model keeps the
    // loaded avatar.
    val personalData = viewModel ?: koinViewModel<PersonalDataViewModel> { parametersOf(savedStateHandle.get<String>("avatar").orEmpty()) }
    val state by personalData.uiState.collectAsState()
    val chosenAvatar by savedStateHandle.getStateFlow("avatar", "").collectAsState()
    // The effect is keyed on user != null, so a pick that arrives before loading is retried once
    // the user appears. Before that, handleAction would drop it.
    LaunchedEffect(chosenAvatar, state.user != null) {
        if (chosenAvatar.isNotEmpty() && state.user != null) {
            personalData.handleAction(SetAvatarAction(chosenAvatar))
            // Resetting the key to empty means each pick is applied once. The rerun this triggers
            // finds an empty value and does nothing.
            savedStateHandle["avatar"] = ""
        }
    }
    val context = LocalContext.current
    // Rebuilt only when onBack changes; it keeps the context from the composition that built it.
    val toolbar = remember(onBack) { ToolbarContentBuilder(context, onBack, 0) }
    // Indices 0, 1 and 2 serve the first-name, last-name and gift fields below. They are
    // remembered per view model, so the fields keep the same callbacks across recompositions.
    val onFirstName = remember(personalData) { PersonalDataFieldHandler(personalData, 0) }
    val onLastName = remember(personalData) { PersonalDataFieldHandler(personalData, 1) }
    val onGift = remember(personalData) { PersonalDataFieldHandler(personalData, 2) }
    Scaffold(topBar = { AppBar({ Text(stringResource(R.string.personal_data)) }, null, toolbar) }) { padding ->
        val user = state.user
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Tapping passes the current avatar id to onAvatarClick, or an empty string before the
            // user has loaded.
            Box(Modifier.fillMaxWidth().clickable { onAvatarClick(user?.avatar.orEmpty()) }.testTag("avatar")) {
                // AvatarItem.resOf maps the id, which is null before loading, to a drawable. The
                // same id is used as the content description.
                Image(painterResource(AvatarItem.resOf(user?.avatar)), user?.avatar, Modifier.size(96.dp))
            }
            AppTextField(user?.firstName.orEmpty(), onFirstName, Modifier.fillMaxWidth(), { Text(stringResource(R.string.first_name)) }, KeyboardOptions.Default, true)
            AppTextField(user?.lastName.orEmpty(), onLastName, Modifier.fillMaxWidth(), { Text(stringResource(R.string.last_name)) }, KeyboardOptions.Default, true)
            AppTextField(user?.gift.orEmpty(), onGift, Modifier.fillMaxWidth(), { Text(stringResource(R.string.unwanted_gift)) }, KeyboardOptions.Default, true)
            // Only this row opens the locale screen; its padding widens the tap area.
            Text(stringResource(R.string.language), Modifier.fillMaxWidth().clickable(onClick = onLocaleClick).padding(vertical = 12.dp))
            // Disabled while loading, so taps during a load or a save start nothing.
            AppButton({ personalData.save() }, { Text(stringResource(R.string.save)) }, Modifier.fillMaxWidth(), state.isSaveValid && !state.isLoading)
        }
    }
    // Draws the overlay above the scaffold while loading.
    ShowIfEnabled(state.isLoading, currentComposer, 0)
    // Dismissing the alert clears the error in the view model.
    ErrorAlert(state.error) { personalData.clearError() }
}
