/*
 * Gives EditGroupUiState and DateTimeViewModel the same member names as the create form, so one
 * form screen renders both. Budget text is parsed with parseRangeValue before it reaches the
 * setters. The date click and submit run ViewModelActions with selectors 2 and 3, and the labels
 * are taken from ActionItems by a cast.
 */
package app.editgroup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.settings.ActionItems
import app.settings.DateTimeViewModel
import app.settings.ViewModelActions
import util.parseRangeValue
import com.cyrafen.secretsanta.R

// The edit form as ScreenContentLambda reads it: the fields under the names it uses, and the
// callbacks over DateTimeViewModel's setters and actions.

val EditGroupUiState.date get() = dateTime
val EditGroupUiState.description get() = place
/**
 * A range that is still loading shows as 0 to 0, so the form never gets null.
 */
val EditGroupUiState.budget get() = range ?: (0 to 0)
/**
 * Submit stays disabled during a load or save, even when the fields are valid.
 */
val EditGroupUiState.canSubmit get() = isUpdateValid && !isLoading

fun DateTimeViewModel.onNameChange(value: String) = setTitle(value)
fun DateTimeViewModel.onDescriptionChange(value: String) = setDescription(value)
fun DateTimeViewModel.onMinBudgetChange(value: String) = setFromValue(parseRangeValue(value))
fun DateTimeViewModel.onMaxBudgetChange(value: String) = setToValue(parseRangeValue(value))

/** The slider's fractions, in units of 100000 like the create form. */
fun DateTimeViewModel.onBudgetRangeChange(range: ClosedFloatingPointRange<Float>) {
    // Example: a slider at 0.25 to 0.5 sets 50000 as the upper value and 25000 as the lower. toInt
    // truncates, so 0.123456 gives 12345.
    setToValue((range.endInclusive * 100000).toInt())
    setFromValue((range.start * 100000).toInt())
}

fun DateTimeViewModel.onDateClick() = ViewModelActions(this, 2).invoke()
fun DateTimeViewModel.onSubmit() = ViewModelActions(this, 3).invoke()

/** The edit form's labels: ActionItems' five. */
object EditGroupFormParts {
    // The cast is unchecked, so each ActionItems entry must be a composable that takes no
    // arguments.
    @Suppress("UNCHECKED_CAST")
    private fun label(item: Any) = item as @Composable () -> Unit
    // These are getters, so every read casts the current ActionItems entry again.
    val nameLabel get() = label(ActionItems.firstButton)
    val dateLabel get() = label(ActionItems.secondButton)
    val descriptionLabel get() = label(ActionItems.thirdButton)
    val minBudgetLabel get() = label(ActionItems.fourthButton)
    val maxBudgetLabel get() = label(ActionItems.fifthButton)
}

object EditGroupScreenParts {
    val submitButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.edit_group_save)) }
}
