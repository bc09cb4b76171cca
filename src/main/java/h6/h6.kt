package h6

/** R8's name for kotlin.text.Charsets. */
object a_2 {
    val a = Charsets.UTF_8
}
