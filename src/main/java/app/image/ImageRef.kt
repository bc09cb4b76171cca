package app.image

/** The image a cached value holds. */
typealias ImageRef = coil3.Image
