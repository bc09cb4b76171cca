/*
 * Supplies the pieces of the sign-up avatar step. canSubmit follows isNextValid, the submit button
 * shows the next label, and groupAvatarItems adds one grid cell per entry of AvatarItem.all. The
 * count and both callbacks read the same list, so cell indexes match entries, and both callbacks
 * get variant 2.
 */
package app.groupavatar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.avatar.AvatarItemContent
import app.avatar.ListIndexCallback
import com.cyrafen.secretsanta.R
import model.AvatarItem
import picker.PickerUiState
import picker.PickerViewModel

// The sign-up avatar step as ScreenContentLambda reads it.

val PickerUiState.canSubmit get() = isNextValid

/**
 * The RowScope receiver lets the label sit inside a Material button's content row.
 */
object GroupAvatarParts {
    val submitButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.next)) }
}

/** The avatar cells of the sign-up step (AvatarItemContent variant 2). */
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.groupAvatarItems(state: MutableState<*>, viewModel: PickerViewModel) = items(
    AvatarItem.all.size,
    contentType = ListIndexCallback(2, AvatarItem.all),
    itemContent = AvatarItemContent(AvatarItem.all, viewModel, state, 2) as @Composable LazyGridItemScope.(Int) -> Unit,
)
