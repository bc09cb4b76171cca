package geometry

import coil3.size.Dimension

/** A size's default dimension, as coil3 measures it: undefined. */
val DefaultDimension: Dimension = Dimension.Undefined
