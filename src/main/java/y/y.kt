@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package y

import R.compose
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// R8's names for androidx.compose.foundation.layout: Box, its measure policy, padding values and
// arrangements.

typealias J_2 = PaddingValues
typealias i = Arrangement.Vertical
typealias f = Arrangement.Horizontal

object o_2 {
    fun e(alignment: Alignment, propagateMinConstraints: Boolean) =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /** Box(modifier) */
    fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.compose(changed) { Box(modifier) }
}

/** PaddingValues(start, top, end, bottom) */
fun K(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
