/*
 * Keeps the create-group form as a CreateGroupUiState exposed through uiState and turns each
 * action into a copy of it. Edits to name, date-time or range then recompute isCreateValid from
 * the new state. Submitting asks GroupInteractor to create the group, tracks loading and failure
 * in state, and signals success on eventsReceiver.
 */
package app.creategroup

import actions.Action
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import app.domain.GroupInteractor
import app.group.CreateGroupBack
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Longer names and places are truncated with take, not rejected.
 */
private const val MAX_GROUP_NAME_LENGTH = 20
private const val MAX_PLACE_LENGTH = 20
/**
 * SetRangePercent fractions are multiplied by this, so 0.25 becomes 25000.
 */
private const val MAX_RANGE_INT = 100000

class CreateGroupViewModel(private val groupInteractor: GroupInteractor) : ViewModel() {
    private val state = MutableStateFlow(
        CreateGroupUiState(
            isLoading = false,
            error = null,
            name = null,
            place = null,
            dateTime = null,
            range = Pair(500, 2500),
            isCreateValid = false,
            isShowDateTimeAlert = false
        )
    )
    val uiState = state.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is lost.
     */
    private val _eventsReceiver = MutableSharedFlow<Any>()
    /**
     * CreateGroupBack is delivered here once a submitted group is created.
     */
    val eventsReceiver = _eventsReceiver.asSharedFlow()

    fun handleAction(action: Action) {
        when (action) {
            is SetName -> {
                state.update { it.copy(name = action.value.take(MAX_GROUP_NAME_LENGTH)) }
                // Must run after the update, since it reads the new state.
                updateCreateValidity()
            }

            is SetPlace -> {
                // Place does not affect validity, so none is recomputed.
                state.update { it.copy(place = action.value.take(MAX_PLACE_LENGTH)) }
            }

            is SetDateTimeAction -> {
                state.update { it.copy(dateTime = action.value) }
                updateCreateValidity()
            }

            is SetRangePercent -> {
                // Each fraction is scaled and truncated, so (0.25, 0.5) becomes (25000, 50000).
                state.update {
                    it.copy(
                        range = Pair(
                            first = (action.range.first * MAX_RANGE_INT).toInt(),
                            second = (action.range.second * MAX_RANGE_INT).toInt()
                        )
                    )
                }
                updateCreateValidity()
            }

            is SetRangeMinAction -> {
                state.update {
                    // Raises the maximum to the new minimum if needed: minimum 3000 with (500,
                    // 2500) gives (3000, 3000).
                    val start = min(action.value, MAX_RANGE_INT)
                    val end = max(start, it.range.second)

                    it.copy(range = Pair(first = start, second = end))
                }
                updateCreateValidity()
            }

            is SetRangeMaxAction -> {
                state.update {
                    // Lowers the minimum to the new maximum if needed: maximum 400 with (500,
                    // 2500) gives (400, 400).
                    val end = min(action.value, MAX_RANGE_INT)
                    val start = min(it.range.first, action.value)

                    it.copy(range = Pair(first = start, second = end))
                }
                updateCreateValidity()
            }

            is SetShowDateTimeAlertAction -> {
                state.update { it.copy(isShowDateTimeAlert = action.value) }
            }

            SubmitAction -> {
                viewModelScope.launch {
                    val currentState = state.value
                    // Missing fields are sent as empty text or 0L; a failure clears isLoading and
                    // stores the cause until ClearErrorAction, and each value collected emits
                    // CreateGroupBack.
                    groupInteractor.createGroup(
                        name = currentState.name ?: "",
                        place = currentState.place ?: "",
                        dateTime = currentState.dateTime ?: 0L,
                        range = currentState.range
                    )
                        .onStart { state.update { it.copy(isLoading = true) } }
                        .catch { cause -> state.update { it.copy(isLoading = false, error = cause) } }
                        .collect { _eventsReceiver.emit(CreateGroupBack) }
                }
            }

            ClearErrorAction -> {
                state.update { it.copy(error = null) }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Needs a non-blank name, a date-time and a range other than (0, 0).
     */
    private fun updateCreateValidity() {
        val currentState = state.value
        val isValid = !currentState.name.isNullOrBlank() &&
                currentState.dateTime != null &&
                currentState.range != Pair(0, 0)
        state.update { it.copy(isCreateValid = isValid) }
    }
}
