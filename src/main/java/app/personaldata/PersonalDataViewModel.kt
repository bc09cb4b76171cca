/*
 * Keeps the personal-data form in a StateFlow. init loads the user through LoadPersonalDataLambda
 * and then applies a preselected avatar. Edits go through handleAction, which rebuilds the user
 * and recomputes whether saving is allowed, using actualUser as the baseline. save hands the work
 * to UploadAvatarLambda in viewModelScope.
 */
package app.personaldata

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.UserInteractor
import app.model.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** An edit of the personal-data screen. */
sealed class PersonalDataAction

/**
 * The signed-up user's names, gift and avatar: loaded from the server, edited, saved. avatarId,
 * when not empty, is an avatar chosen before the screen opened and replaces the loaded one.
 */
class PersonalDataViewModel(
    private val avatarId: String,
    val userRepository: UserInteractor,
) : ViewModel() {
    /**
     * The form starts with no user and saving disabled, until the load fills it in.
     */
    val state = MutableStateFlow(PersonalDataUiState(isLoading = false, error = null, user = null, isSaveValid = false))
    val uiState = state.asStateFlow()

    /** The user as the server has it. */
    var actualUser: User? = null

    init {
        viewModelScope.launch {
            // A failed load only sets error. The avatar step after it still runs, but handleAction
            // drops it while user is null.
            runCatching { LoadPersonalDataLambda(this@PersonalDataViewModel)() }
                .onFailure { error -> state.update { it.copy(error = error) } }
            if (avatarId.isNotEmpty()) handleAction(SetAvatarAction(avatarId))
        }
    }

    fun handleAction(action: PersonalDataAction) = state.update { old ->
        val user = old.user ?: return@update old
        val edited = when (action) {
            is SetFirstNameAction -> user.copy(firstName = action.value)
            is SetLastNameAction -> user.copy(lastName = action.value)
            is SetGiftAction -> user.copy(gift = action.value)
            is SetAvatarAction -> user.copy(avatar = action.value)
        }
        // Saving is allowed only when the user differs from actualUser and both names are
        // non-blank. For example, a first name of " " disables it. Typing the loaded value back
        // also disables it, because data class equality then matches.
        old.copy(user = edited, isSaveValid = edited != actualUser && edited.firstName.isNotBlank() && edited.lastName.isNotBlank())
    }

    fun save() {
        viewModelScope.launch { UploadAvatarLambda(this@PersonalDataViewModel)() }
    }

    fun clearError() = state.update { it.copy(error = null) }
}
