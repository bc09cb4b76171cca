/*
 * Inputs of the create-group form as Action values for CreateGroupViewModel.handleAction; inputs
 * without a payload are data objects, so each is one shared instance.
 */
package app.creategroup

import actions.Action

internal data class SetDateTimeAction(val value: Long) : Action()

internal data class SetRangeMinAction(val value: Int) : Action()

internal data class SetRangeMaxAction(val value: Int) : Action()

internal data class SetShowDateTimeAlertAction(val value: Boolean) : Action()

internal data object SubmitAction : Action()

internal data object ClearErrorAction : Action()

/** The map screen's way back. */
data object MapBack
