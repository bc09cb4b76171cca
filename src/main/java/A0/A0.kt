package A0

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/** R8's names: LayoutCoordinates (S: its size packed as width << 32 | height) and boundsInWindow. */
typealias r_2 = LayoutCoordinates

fun LayoutCoordinates.S(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

object c0_2 {
    fun e(coordinates: LayoutCoordinates) = coordinates.boundsInWindow()
}
