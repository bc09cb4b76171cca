/*
 * Adapts the gift step's state and view model to a text-and-submit form: text reads the gift,
 * canSubmit gates the button, and edits and submits become events for the view model. The label
 * and button text come from resources.
 */
package app.wish

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.gift.login.LoginGiftUiState
import app.gift.login.LoginGiftViewModel
import app.gift.login.SetGiftEvent
import app.gift.login.SubmitEvent
import com.cyrafen.secretsanta.R

// The gift step as ScreenContentLambda reads it.

val LoginGiftUiState.text get() = gift
/**
 * False while loading, even when the gift is valid.
 */
val LoginGiftUiState.canSubmit get() = isNextValid && !isLoading

/**
 * Each edit sends the whole new text, not just the change.
 */
fun LoginGiftViewModel.onTextChange(value: String) = handleEvent(SetGiftEvent(value))
fun LoginGiftViewModel.onSubmit() = handleEvent(SubmitEvent)

object WishFormParts {
    val textLabel: @Composable () -> Unit = { Text(stringResource(R.string.unwanted_gift)) }
}

object WishScreenParts {
    val submitButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.done)) }
}
