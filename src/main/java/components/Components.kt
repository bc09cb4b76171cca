/*
 * Holds the small composables of the group and settings screens. AvatarOption and EntryRow take a
 * Composer and wrap their body in compose, while InfoRow and ResultAnimation are ordinary
 * composables. Selection is passed in, not held, so a cell draws the ring or check mark only when
 * its caller says so.
 */
package components

import app.compat.compose
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.compat.AnimatedRudolfTransition
import app.ui.theme.AppColors
import listing.ListEntry
import model.AvatarItem

/** An avatar cell; the chosen one is ringed. Lowered: called with a composer. */
fun AvatarOption(item: AvatarItem, selected: Boolean, onClick: () -> Unit, alpha: Float, padding: Float, composer: Composer, changed: Int, defaults: Int) =
    composer.compose {
        // aspectRatio(1f) makes the cell square. An unselected cell gets a 0.dp transparent
        // border, so only the chosen one shows a ring. The semantics carry item.id as the
        // description along with the selected flag, which is why the Image itself has no content
        // description.
        Box(
            Modifier.fillMaxWidth().aspectRatio(1f).clickable(onClick = onClick)
                .border(if (selected) 3.dp else 0.dp, if (selected) AppColors.primary else Color.Transparent, CircleShape)
                .semantics { contentDescription = item.id; this.selected = selected },
        ) { Image(painterResource(item.res), null, Modifier.padding(4.dp).fillMaxWidth()) }
    }

/** A language row; the chosen one is marked. Lowered: called with a composer. */
fun EntryRow(entry: ListEntry, isSelected: () -> Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.compose {
        // The whole padded row is clickable, not only the text.
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the title fill the row and pushes the check mark to the end.
            Text(entry.title, Modifier.weight(1f))
            // isSelected is called here, during composition, so any state it reads is read by this
            // row.
            if (isSelected()) Text("✓", color = AppColors.secondary)
        }
    }

/** An info row of the group: a label, the value and an icon. */
@Composable
fun InfoRow(start: @Composable () -> Unit, value: @Composable () -> Unit, end: @Composable () -> Unit, modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier.
    Row((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The label column is fixed at 96.dp so values line up across rows. The value takes the
        // rest of the width, less the 8.dp gap before end.
        Box(Modifier.width(96.dp)) { start() }
        Box(Modifier.weight(1f)) { value() }
        Spacer(Modifier.width(8.dp))
        end()
    }
}

/** The result animation: the reveal of AnimatedRudolfTransition. */
@Composable
fun ResultAnimation(active: Boolean) = AnimatedRudolfTransition(active, androidx.compose.runtime.currentComposer, 0)
