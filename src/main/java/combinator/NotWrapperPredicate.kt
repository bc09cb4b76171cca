/*
 * Shared predicate that accepts only elements that are not WrappedFunction instances.
 */
package combinator

internal class NotWrapperPredicate : (Describable) -> Boolean {
    override fun invoke(element: Describable): Boolean = element !is WrappedFunction

    companion object {
        val predicate: (Describable) -> Boolean = NotWrapperPredicate()
    }
}
