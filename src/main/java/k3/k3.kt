package k3

/** R8's name for the receiver of a lambda that only casts it; the class is not identified. */
typealias a_2 = Any
