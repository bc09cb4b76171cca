/*
 * Holds the loading dialog's content and the restart block that runs ShowIfEnabled or
 * AnimatedRudolfTransition again, with the same flag, when Compose recomposes their scope.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compat.AnimatedRudolfTransition
import app.compat.ShowIfEnabled

/**
 * The object keeps one lambda instance, so the dialog gets the same content on every composition;
 * the "loading" test tag lets UI tests find it.
 */
object LoadingContent {
    /** The loading dialog's body: a progress indicator. */
    val dialogContent: @Composable () -> Unit = {
        Box(Modifier.background(Color.White, RoundedCornerShape(16.dp)).padding(24.dp).testTag("loading")) { CircularProgressIndicator() }
    }
}

/** The restart block of ShowIfEnabled (kinds 0 and 1) and AnimatedRudolfTransition (kind 2). */
class FlagRestart(private val changed: Int, private val kind: Int, private val flag: Boolean) : (Composer, Int) -> Unit {
    /**
     * changed or 1 sets the lowest changed bit, which Compose reads as a forced recomposition.
     * Every kind other than 2 goes to ShowIfEnabled.
     */
    override fun invoke(composer: Composer, force: Int) =
        if (kind == 2) AnimatedRudolfTransition(flag, composer, updateChangedFlags(changed or 1))
        else ShowIfEnabled(flag, composer, updateChangedFlags(changed or 1))
}
