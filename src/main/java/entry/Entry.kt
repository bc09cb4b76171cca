/*
 * Gives the create-group screen's state and events the names NavHostScreen uses, and builds the
 * callbacks for its alerts and its back navigation.
 */
package entry

import app.creategroup.ClearErrorAction
import app.creategroup.CreateGroupUiState
import app.creategroup.CreateGroupViewModel
import app.creategroup.SetShowDateTimeAlertAction

// The create-group screen as NavHostScreen names it.

/** The create screen's events: kind 0 goes back on CreateGroupBack (ActionHandler's screen 1). */
internal fun EntryEventHandler(kind: Int, navigateBack: () -> Unit) = app.creategroup.ActionHandler(kind + 1, navigateBack)

/**
 * Read-only aliases; each one reads the underlying property on every access.
 */
val CreateGroupViewModel.events get() = eventsReceiver
val CreateGroupUiState.showDatePicker get() = isShowDateTimeAlert
val CreateGroupUiState.selectedDate get() = dateTime
val CreateGroupUiState.loading get() = isLoading

/** The date alert's dismissal (kind 0) and the error alert's (any other kind). */
class EntryActions(private val viewModel: CreateGroupViewModel, private val kind: Int) : () -> Unit {
    /**
     * Each instance holds its own kind, so one class can serve as the dismiss callback of both
     * alerts; each call sends one action to handleAction.
     */
    override fun invoke() = viewModel.handleAction(if (kind == 0) SetShowDateTimeAlertAction(false) else ClearErrorAction)
}
