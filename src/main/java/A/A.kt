@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package A

import R.composeValue
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.geometry.toRect
import app.compat.ExpandableContainer
import androidx.compose.runtime.updateChangedFlags

// R8's names for androidx.compose.foundation.lazy.grid, as ExpandableContainer (the vertical grid)
// and the avatar cells use them.

typealias r_2 = LazyGridItemScope
typealias c_2 = GridCells
typealias O_2 = LazyGridState

object S_2 {
    /** rememberLazyGridState() */
    fun a(firstVisibleItemIndex: Int, composer: Composer, defaults: Int): LazyGridState =
        composer.composeValue { rememberLazyGridState(firstVisibleItemIndex) }
}

/** The grid's slot calculation: what the columns are worked out from. */
class h_2(val padding: PaddingValues?, val cells: GridCells, val spacing: Arrangement.Horizontal, val defaults: Int)

/** The remembered slot cache of a grid. */
class e_2(val calculation: h_2)

/** The bounds to bring into view: the given rectangle, or the whole layout. */
class q_2(private val kind: Int, private val rect: Rect?, private val coordinates: LayoutCoordinates) : () -> Rect? {
    override fun invoke(): Rect? = rect ?: coordinates.size.toSize().toRect()
}

/** ExpandableContainer's restart block. */
class g_2(
    private val cells: GridCells,
    private val modifier: Modifier?,
    private val state: LazyGridState?,
    private val padding: PaddingValues?,
    private val reversed: Boolean,
    private val arrangement: Arrangement.Vertical,
    private val spacing: Arrangement.Horizontal,
    private val fling: FlingBehavior?,
    private val scrollEnabled: Boolean,
    private val content: (Any?) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = ExpandableContainer(
        cells, modifier, state, padding, reversed, arrangement, spacing, fling, scrollEnabled, content, composer,
        updateChangedFlags(changed or 1), defaults,
    )
}
