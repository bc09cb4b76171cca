package androidx.compose.foundation.lazy

/** R8's name for LazyItemScope. */
typealias a_2 = LazyItemScope
