/*
 * Holds the group-details state and runs every group call through one pipeline in viewModelScope.
 * An onStart step marks the call started, a catch step records errors by kind, and
 * GroupStateCollector applies results by mode. Actions either flip alert flags at once or start
 * such a call, and the delete and member removal wait for the confirm alert. init loads the group
 * and keeps following the interactor's group cache for changes made elsewhere.
 */
package app.group3

import action.BaseAction
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.GroupInteractor
import app.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What the group-details screen is told once a call is done. */
sealed interface GroupDetailEvent

/** The group is deleted: the screen goes back. */
data object ActionCompleted : GroupDetailEvent

data object GroupUpdated : GroupDetailEvent

data class RemoveUserAction(val userId: String) : BaseAction()

/**
 * The group-details screen: the group and its members, refresh, the owner's removal of a member or
 * of the group, and the draw. The Java steps of this package do the state changes of each call.
 */
class GroupViewModel(private val groupId: String, private val groupInteractor: GroupInteractor) : ViewModel() {
    @JvmField
    val _uiState = MutableStateFlow(GroupDetailUiState(false, null, false, null, false, null))
    /**
     * The same mutable object under a second name, not a read-only view.
     */
    val uiState = _uiState

    /**
     * There is no replay: an event emitted while no screen collects is dropped, not held for
     * later.
     */
    val eventFlow = MutableSharedFlow<GroupDetailEvent>()

    init {
        // The first load uses SetReadyContinuation with error kind 1 and mode 3. Refresh, by
        // contrast, uses StateResetContinuation with 0 and 0.
        run(SetReadyContinuation(this, null), 1, 3) { loadGroup(groupId) }
        // Later changes of the group in the repository's cache, so that one saved on the edit screen shows here once back.
        viewModelScope.launch { groupInteractor.groupsView.drop(1).collect { groups -> groups.find { it.id == groupId }?.let { group -> _uiState.update { it.copy(group = group) } } } }
    }

    /**
     * Action types not listed here are ignored.
     */
    fun handleAction(action: BaseAction) {
        when (action) {
            is ClearAlerts -> _uiState.update { it.copy(showRemoveGroup = false, removeUserId = null, error = null) }
            is TryRemoveGroup -> _uiState.update { it.copy(showRemoveGroup = true) }
            is Refresh -> refresh()
            is RemoveGroup -> run(SetLoadingContinuation(this, null), 2, 2) { deleteGroup(groupId) }
            is RemoveUserAction -> run(SetIdleContinuation(this, null), 2, 4) { removeMember(groupId, action.userId) }
            is Start -> run(SetReadyContinuation(this, null), 3, 4) { startGame(groupId) }
        }
    }

    /** A member's remove button: asks to confirm the removal of that member. */
    fun handleAction(member: User) = _uiState.update { it.copy(removeUserId = member.id) }

    fun refresh() = run(StateResetContinuation(this, null), 0, 0) { loadGroup(groupId) }

    /** The confirm alert's answer: removes the member asked about, or the group when no member was asked about. */
    @Suppress("UNCHECKED_CAST")
    fun onAlertConfirm(state: MutableState<*>) {
        // Read before dispatching: a pending member removal wins, and otherwise the group is
        // deleted. Example: removeUserId u1 sends RemoveUserAction(u1), while null sends
        // RemoveGroup.
        val removeUserId = _uiState.value.removeUserId
        (state as MutableState<Boolean>).value = false
        handleAction(if (removeUserId != null) RemoveUserAction(removeUserId) else RemoveGroup.INSTANCE)
    }

    /** Runs one call: onStart is the Java step that marks it started, errors go through kind, results through mode. */
    @Suppress("UNCHECKED_CAST")
    private fun run(onStart: Any, errorKind: Int, mode: Int, call: suspend GroupInteractor.() -> Flow<Any?>) {
        // Each call gets its own coroutine, so two refreshes in a row collect in parallel; all of
        // them stop when the view model is cleared.
        viewModelScope.launch {
            // onStart runs before the interactor's flow is collected, so the started state is set
            // before any request. catch sees failures from that flow and from onStart, but not
            // from GroupStateCollector. Each step object must match the function type it is cast
            // to, or the cast fails.
            groupInteractor.call()
                .onStart(onStart as suspend FlowCollector<Any?>.() -> Unit)
                .catch(ErrorHandlerContinuation(this@GroupViewModel, null, errorKind) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                .collect(GroupStateCollector(this@GroupViewModel, mode))
        }
    }
}
