package e2

import coil3.compose.AsyncImageModelEqualityDelegate

/** R8's name for coil3's model equality delegate (a: equals, b: hashCode). */
typealias Equivalence = AsyncImageModelEqualityDelegate

fun AsyncImageModelEqualityDelegate.a(self: Any?, other: Any?) = equals(self, other)
fun AsyncImageModelEqualityDelegate.b(self: Any?) = hashCode(self)
