/*
 * A no-argument function object that returns null on each call.
 */
package app.util.defaults

object NullValueSupplier : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
