/*
 * Supplies no value: every invocation returns null and does nothing else.
 */
package app.ui.compose

object NullValueProvider : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
