/*
 * Adapts LoginNameViewModel and LoginNameUiState to the names the shared screen content reads.
 * Extension properties rename the state's fields. Extension functions turn each field edit into an
 * InputEventDispatcher call with its own index, and turn the submit into a Submit event. The
 * labels and the button text are held as object values, so the same composable lambdas are reused
 * on every recomposition.
 */
package app.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyrafen.secretsanta.R
import login.InputEventDispatcher
import login.LoginNameUiState
import login.LoginNameViewModel
import login.Submit

// The login name step as ScreenContentLambda reads it.

internal val LoginNameUiState.name get() = firstName
internal val LoginNameUiState.details get() = lastName
internal val LoginNameUiState.canSubmit get() = isNextValid
internal val LoginNameUiState.consentChecked get() = isAgree

/**
 * Each call builds a new dispatcher bound to this view model: index 0 is the name field, 1 the
 * details field and 2 the consent box.
 */
internal fun LoginNameViewModel.onNameChange(value: String) = InputEventDispatcher(this, 0)(value)
internal fun LoginNameViewModel.onDetailsChange(value: String) = InputEventDispatcher(this, 1)(value)
internal fun LoginNameViewModel.onConsentChange(value: Boolean) = InputEventDispatcher(this, 2)(value)
internal fun LoginNameViewModel.onSubmit() = onEvent(Submit)

object LoginFormParts {
    val nameLabel: @Composable () -> Unit = { Text(stringResource(R.string.first_name)) }
    val detailsLabel: @Composable () -> Unit = { Text(stringResource(R.string.last_name)) }
}

object LoginScreenParts {
    val submitButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.next)) }
}
