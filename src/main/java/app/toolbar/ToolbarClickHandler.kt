/*
 * Wraps a click listener as a function object; invoking it just runs the listener.
 */
package app.toolbar

/** A toolbar button's click; code tells the merged lambdas apart. */
class ToolbarClickHandler(private val code: Int, private val listener: () -> Unit) : () -> Unit {
    override fun invoke() = listener()
}
