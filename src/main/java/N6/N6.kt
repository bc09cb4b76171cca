package N6

import A.e_2
import R.compose
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

// R8's merged holders: the lazy grid and the dialog, as the lowered code calls them.

object d_2 {
    /** The lazy grid: the vertical grid of the slots' columns. */
    @Suppress("UNCHECKED_CAST")
    fun c(
        modifier: Modifier?, state: LazyGridState?, slots: e_2, padding: PaddingValues?, reversed: Boolean, fling: FlingBehavior?,
        scrollEnabled: Boolean, arrangement: Arrangement.Vertical, spacing: Arrangement.Horizontal, content: (Any?) -> Unit,
        composer: Composer, changed: Int, changed1: Int,
    ) = composer.compose {
        LazyVerticalGrid(
            columns = slots.calculation.cells, modifier = modifier ?: Modifier, state = state!!, contentPadding = padding!!,
            reverseLayout = reversed, verticalArrangement = arrangement, horizontalArrangement = spacing, flingBehavior = fling!!,
            userScrollEnabled = scrollEnabled, content = content as LazyGridScope.() -> Unit,
        )
    }
}

object m_2 {
    /** Dialog(onDismissRequest, properties, content) */
    @Suppress("UNCHECKED_CAST")
    fun I(onDismiss: () -> Unit, properties: DialogProperties, content: Any, composer: Composer, changed: Int) =
        composer.compose { Dialog(onDismiss, properties, content as @androidx.compose.runtime.Composable () -> Unit) }
}
