package app.toolbar

/** A toolbar button's click; code is R8's lambda index. */
class ToolbarClickHandler(private val code: Int, private val listener: () -> Unit) : () -> Unit {
    override fun invoke() = listener()
}
