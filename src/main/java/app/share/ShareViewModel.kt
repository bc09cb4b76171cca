/*
 * Builds the invite screen's state from two independent coroutines. One loads the group, puts its
 * code in name, and turns loading off on success or failure. The other reads the first user update
 * and sets avatarUrl. Each writes its own fields through update, so neither overwrites the
 * other's. UserInteractor and Context come from Koin and are resolved on first use.
 */
package app.share

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.GroupInteractor
import app.domain.UserInteractor
import app.profile.ProfileUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.AvatarItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The invite screen: the group's code, to copy or to share, and the inviting user's avatar. */
class ShareViewModel(private val groupId: String, private val groupInteractor: GroupInteractor) : ViewModel(), KoinComponent {
    private val users: UserInteractor by inject()
    private val context: Context by inject()
    private val state = MutableStateFlow(ProfileUiState(isLoading = true, error = null, name = null, avatarUrl = null))
    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch {
            groupInteractor.loadGroup(groupId)
                .catch { error -> state.update { it.copy(isLoading = false, error = error) } }
                .collect { group -> state.update { it.copy(isLoading = false, name = group.code) } }
        }
        // The inviting user's avatar in the frame: its picture as a resource URI, which Coil loads.
        viewModelScope.launch {
            // Only the first emission counts; a null user leaves avatarUrl null.
            val user = users.updates.first() ?: return@launch
            state.update { it.copy(avatarUrl = "android.resource://${context.packageName}/${AvatarItem.resOf(user.avatar)}") }
        }
    }
}
