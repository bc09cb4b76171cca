package K5

/** R8's name for Pair, with its first (b) and second (c). */
typealias i<A, B> = Pair<A, B>
val i<*, *>.b get() = first
val i<*, *>.c get() = second
