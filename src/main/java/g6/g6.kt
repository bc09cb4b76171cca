package g6

/** R8's name for generateSequence. */
object k_2 {
    fun <T : Any> g0(seed: T?, next: (T) -> T?) = generateSequence(seed, next)
}

/** R8's name for Sequence. */
typealias i<T> = Sequence<T>
