/*
 * Handles the invite screen's two actions. Both read the group code from a ProfileUiState inside
 * the given State, and return early while it is null, that is, before the group has loaded. One
 * puts the code on the clipboard as a labelled plain-text clip. The other sends it through an
 * ACTION_SEND chooser. ProfileParts holds the share button's label.
 */
package app.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.cyrafen.secretsanta.R

/** Copies the group's code to the clipboard. */
fun onNameIconClick(context: Context, state: State<*>) {
    // The unchecked cast throws ClassCastException if the state holds another type.
    val code = (state.value as ProfileUiState).name ?: return
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.invite_code_title), code))
}

/** Shares the group's code through the system share sheet. */
fun onProfileButtonClick(context: Context, state: State<*>) {
    val code = (state.value as ProfileUiState).name ?: return
    // The code is formatted into invite_text as its single argument.
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invite_text, code))
    context.startActivity(Intent.createChooser(send, null))
}

object ProfileParts {
    val buttonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.share)) }
}
