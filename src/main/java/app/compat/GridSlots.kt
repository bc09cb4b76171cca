/*
 * Holds the grid's column setup and its remembered slot cache, a provider of the bounds to bring
 * into view, and the restart block that reruns ExpandableContainer with the same arguments.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compat

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

/** The grid's slot calculation: what the columns are worked out from. */
class GridSlotCalculation(val padding: PaddingValues?, val cells: GridCells, val spacing: Arrangement.Horizontal, val defaults: Int)

/** The remembered slot cache of a grid. */
class GridSlotCache(val calculation: GridSlotCalculation)

/** The bounds to bring into view: the given rectangle, or the whole layout. */
class BringIntoViewBounds(private val kind: Int, private val rect: Rect?, private val coordinates: LayoutCoordinates) : () -> Rect? {
    /**
     * A null rect falls back to the whole layout from its origin: a 200 by 80 layout gives Rect(0,
     * 0, 200, 80).
     */
    override fun invoke(): Rect? = rect ?: coordinates.size.toSize().toRect()
}

/** ExpandableContainer's restart block. */
class ExpandableContainerRestart(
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
    /**
     * Called on recomposition with the captured arguments; changed or 1 sets the force bit, and
     * updateChangedFlags adjusts the stored flags before they are reused.
     */
    override fun invoke(composer: Composer, force: Int) = ExpandableContainer(
        cells, modifier, state, padding, reversed, arrangement, spacing, fling, scrollEnabled, content, composer,
        updateChangedFlags(changed or 1), defaults,
    )
}
