/*
 * Adapts AvatarViewModel and AvatarUiState to what the screen body reads: whether saving is
 * allowed, the submit step, the button label and the grid cells.
 */
package app.avatar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.cyrafen.secretsanta.R
import model.AvatarItem

// The avatar screen as ScreenContentLambda reads it.

val AvatarUiState.canSubmit get() = isSaveValid

/**
 * Submitting goes through the view model's single onAction entry with ConfirmAvatar.
 */
fun AvatarViewModel.onSubmit() = onAction(ConfirmAvatar)

/**
 * The save button's label content, shared by every render.
 */
object AvatarParts {
    val submitButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.save)) }
}

/** The avatar cells: AvatarItemContent over the avatars, for the given view model (variant 0). */
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.avatarItems(state: MutableState<*>, viewModel: AvatarViewModel) = items(
    AvatarItem.all.size,
    contentType = ListIndexCallback(0, AvatarItem.all),
    itemContent = AvatarItemContent(AvatarItem.all, viewModel, state, 0) as @Composable LazyGridItemScope.(Int) -> Unit,
)
