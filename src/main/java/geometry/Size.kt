/*
 * Pairs a width and a height Dimension; Zero uses DefaultDimension for both.
 */
package geometry

import coil3.size.Dimension

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val Zero = Size(DefaultDimension, DefaultDimension)
    }
}
