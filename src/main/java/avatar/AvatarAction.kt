/*
 * Draws one group member as a row: the avatar image, found from the member's avatar value through
 * AvatarItem.resOf, then the name, then a remove button wired to onClick.
 */
package avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.model.User
import app.ui.components.WordButton
import com.cyrafen.secretsanta.R
import model.AvatarItem

/** A member row of the group: the avatar, the name and, when enabled, the remove button. */
@Composable
fun AvatarAction(member: User, isEnabled: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // 40 dp with no content description, so the name beside it carries the meaning.
        Image(painterResource(AvatarItem.resOf(member.avatar)), null, Modifier.size(40.dp))
        // weight(1f) lets the name take the free width, so the button stays at the row's end.
        Text(member.name, Modifier.weight(1f).padding(start = 12.dp))
        // When disabled, no button is drawn and onClick cannot fire.
        if (isEnabled) {
            WordButton(onClick, R.drawable.ic_back, R.string.remove)
        }
    }
}
