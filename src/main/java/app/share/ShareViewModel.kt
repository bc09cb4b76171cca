package app.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.GroupInteractor
import app.profile.ProfileUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The invite screen: the group's code, to copy or to share. */
class ShareViewModel(private val groupId: String, private val groupInteractor: GroupInteractor) : ViewModel() {
    private val state = MutableStateFlow(ProfileUiState(isLoading = true, error = null, name = null, avatarUrl = null))
    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch {
            groupInteractor.loadGroup(groupId)
                .catch { error -> state.update { it.copy(isLoading = false, error = error) } }
                .collect { group -> state.update { it.copy(isLoading = false, name = group.code) } }
        }
    }
}
