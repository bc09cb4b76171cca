package L5

/** R8's merged collections holder: an array as a mutable list. */
object m_2 {
    fun x0(array: Array<out Any?>) = array.toMutableList()
}
