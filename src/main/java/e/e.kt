package e

/** R8's merged lambda holder; the body of its function f is not in the tree, so it does nothing. */
object c_2 {
    val f: () -> Unit = {}
}
