package s5

/** R8's outline that throws an IllegalStateException with the message. */
object M_2 {
    fun m(message: String): Nothing = throw IllegalStateException(message)
}
