package L5

/** R8's merged collections holder: an array as a mutable list. */
object m_2 {
    fun x0(array: Array<out Any?>) = array.toMutableList()
}

/** R8's merged holder: a map as a list of pairs. */
object E_2 {
    fun <K, V> h0(map: Map<K, V>) = map.toList()
}

/** R8's merged holder: reversed, sortedWith and firstOrNull. */
object n_2 {
    fun <T> J0(items: Iterable<T>) = items.reversed()
    fun <T> L0(items: Iterable<T>, comparator: Comparator<in T>) = items.sortedWith(comparator)
    fun <T> u0(items: List<T>) = items.firstOrNull()
}
