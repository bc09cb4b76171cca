/*
 * Wraps a click callback as a function object; each invoke calls onClick once.
 */
package handler

/** A click callback handed on unchanged. */
class ClickHandler(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
