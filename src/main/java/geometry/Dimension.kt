package geometry

/** A size's dimension, as coil3 measures it; the default is undefined. */
typealias Dimension = coil3.size.Dimension

val DefaultDimension: Dimension = coil3.size.Dimension.Undefined
