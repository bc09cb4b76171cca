/*
 * Bridges CreateGroupUiState and CreateGroupViewModel to the shared form screen. Extension
 * properties rename state fields without copying them. Each change callback builds a new
 * ActionDispatcher and invokes it at once, while the date click and submit send actions straight
 * to handleAction. The two objects hold composable lambdas, so their strings are resolved during
 * composition.
 */
package app.creategroup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyrafen.secretsanta.R

// The create form as ScreenContentLambda reads it: the fields under the names it uses and the
// callbacks of ActionDispatcher.

internal val CreateGroupUiState.date get() = dateTime
internal val CreateGroupUiState.description get() = place
/**
 * The range is passed through as is, whereas the edit form swaps a null range for 0 to 0.
 */
internal val CreateGroupUiState.budget get() = range
internal val CreateGroupUiState.canSubmit get() = isCreateValid

/**
 * The second argument runs from 1 to 5 and is the only thing that tells these dispatchers apart.
 * The dispatcher is rebuilt on every change, so nothing carries over between calls.
 */
internal fun CreateGroupViewModel.onNameChange(value: String) = ActionDispatcher(this, 1)(value)
internal fun CreateGroupViewModel.onDescriptionChange(value: String) = ActionDispatcher(this, 2)(value)
internal fun CreateGroupViewModel.onMinBudgetChange(value: String) = ActionDispatcher(this, 3)(value)
internal fun CreateGroupViewModel.onMaxBudgetChange(value: String) = ActionDispatcher(this, 4)(value)
internal fun CreateGroupViewModel.onBudgetRangeChange(range: ClosedFloatingPointRange<Float>) = ActionDispatcher(this, 5)(range)
/**
 * Only opens the date-time alert; the chosen value is applied separately.
 */
internal fun CreateGroupViewModel.onDateClick() = handleAction(SetShowDateTimeAlertAction(true))
internal fun CreateGroupViewModel.onSubmit() = handleAction(SubmitAction)

object CreateGroupFormParts {
    val nameLabel: @Composable () -> Unit = { Text(stringResource(R.string.edit_group_name)) }
    val dateLabel: @Composable () -> Unit = { Text(stringResource(R.string.edit_group_date)) }
    val descriptionLabel: @Composable () -> Unit = { Text(stringResource(R.string.edit_group_place)) }
    val minBudgetLabel: @Composable () -> Unit = { Text(stringResource(R.string.edit_group_price_from)) }
    val maxBudgetLabel: @Composable () -> Unit = { Text(stringResource(R.string.edit_group_price_to)) }
}

object CreateGroupScreenParts {
    val submitButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.create)) }
}
