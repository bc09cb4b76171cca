/*
 * Runs the edit-group form as a StateFlow of EditGroupUiState plus a shared flow of one-off
 * events. init loads the group and copies it into the form through StateCollector. Field setters
 * go through edit, which applies the limits and recomputes isUpdateValid. dispatch handles the
 * alert actions and Update, which sends the current fields to updateGroup. Both server calls run
 * CollectorLoop when they start and put any error into state with loading off.
 */
package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.AvatarAction
import app.domain.GroupInteractor
import app.editgroup.EditGroupUiState
import app.model.Group
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Emitted once the group is saved: the edit screen goes back. */
data object SettingsBack

/**
 * Names and places are cut to 20 characters; a 25-character name keeps its first 20.
 */
private const val MAX_TEXT_LENGTH = 20
/**
 * The cap on both ends of the price range.
 */
private const val MAX_RANGE_INT = 100000

/**
 * The edit-group form: loads the group into its fields, edits them by the create form's rules and
 * saves them with Update.
 */
class DateTimeViewModel(private val groupId: String, private val groupInteractor: GroupInteractor) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(EditGroupUiState(false, null, null, null, null, null, false, false))
    val uiState = state.asStateFlow()

    /**
     * With no replay, an event emitted while nobody collects is lost.
     */
    @JvmField
    val collector = MutableSharedFlow<Any>()
    val events = collector.asSharedFlow()

    init {
        viewModelScope.launch {
            groupInteractor.loadGroup(groupId)
                .onStart(CollectorLoop(this@DateTimeViewModel, null).asOnStart())
                .catch { error -> state.update { it.copy(isLoading = false, error = error) } }
                .collect { group ->
                    // the server's flows stay open after their answer: loading ends with the group
                    StateCollector(this@DateTimeViewModel, 0).emit(group)
                    // This runs after StateCollector has filled the form, so the fields and
                    // loading change in two separate updates.
                    state.update { it.copy(isLoading = false) }
                }
        }
    }

    fun dispatch(action: AvatarAction) {
        when (action) {
            is SetDateTime -> setDate(action.value)
            is SetFrom -> setFromValue(action.value)
            is SetTo -> setToValue(action.value)
            is ShowDateTimeAlert -> state.update { it.copy(isShowDateTimeAlert = action.value) }
            is ClearError -> state.update { it.copy(error = null) }
            is Update -> viewModelScope.launch {
                // The fields are read when the coroutine starts. Null fields are sent as an empty
                // string, 0L or 0 to 0.
                val current = state.value
                groupInteractor.updateGroup(groupId, current.name ?: "", current.place ?: "", current.dateTime ?: 0L, current.range ?: (0 to 0))
                    .onStart(CollectorLoop(this@DateTimeViewModel, null).asOnStart())
                    .catch { error -> state.update { it.copy(isLoading = false, error = error) } }
                    .collect(StateCollector(this@DateTimeViewModel, 1) as FlowCollector<Group>)
            }
        }
    }

    /**
     * Each setter goes through edit, so every change re-checks isUpdateValid.
     */
    fun setTitle(value: String) = edit { it.copy(name = value.take(MAX_TEXT_LENGTH)) }

    fun setDescription(value: String) = edit { it.copy(place = value.take(MAX_TEXT_LENGTH)) }

    /**
     * Picking a date also closes the date-time alert.
     */
    fun setDate(value: Long) = edit { it.copy(dateTime = value, isShowDateTimeAlert = false) }

    /** The start is capped at 100000; the end is raised so it is never below it. */
    fun setFromValue(value: Int) = edit {
        // For example, from 50 to 80, setFromValue(120000) gives a start of 100000 and an end of
        // max(100000, 80) = 100000. setFromValue(60) gives 60 to 80.
        it.copy(range = min(value, MAX_RANGE_INT) to max(min(value, MAX_RANGE_INT), it.range?.second ?: 0))
    }

    /** The end is capped at 100000; the start is lowered so it never exceeds it. */
    fun setToValue(value: Int) = edit {
        // For example, from 50 to 80, setToValue(30) gives min(50, 30) = 30 to 30.
        // setToValue(200000) keeps the start at 50 and caps the end at 100000.
        it.copy(range = min(it.range?.first ?: 0, value) to min(value, MAX_RANGE_INT))
    }

    private fun edit(change: (EditGroupUiState) -> EditGroupUiState) = state.update {
        val edited = change(it)
        // Valid needs a non-blank name, a date and a range other than 0 to 0; place may be empty,
        // and 0 to 5 passes.
        edited.copy(isUpdateValid = !edited.name.isNullOrBlank() && edited.dateTime != null && edited.range.let { r -> r != null && r != (0 to 0) })
    }
}

/**
 * Lets a CollectorLoop act as the onStart block of a Group flow.
 */
@Suppress("UNCHECKED_CAST")
private fun CollectorLoop.asOnStart() = this as suspend FlowCollector<Group>.() -> Unit
