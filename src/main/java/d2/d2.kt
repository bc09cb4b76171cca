package d2

/** R8's name for coil3's ImageLoader. */
typealias Descriptor = coil3.ImageLoader
