/*
 * A no-argument function object whose every invocation returns null.
 */
package app.functions

object NullResultFunction : () -> Any? {
    override fun invoke(): Any? = null
}
