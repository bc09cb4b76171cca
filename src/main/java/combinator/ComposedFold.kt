/*
 * Joins two Reducibles into one that visits first's elements and then second's, for folding,
 * all-tests, equality and text.
 */
package combinator

class ComposedFold(val first: Reducible, val second: Reducible) : Reducible {
    override fun <T> fold(
        initial: T,
        operation: (accumulator: T, element: Describable) -> T
    ): T = second.fold(first.fold(initial, operation), operation)

    override fun all(predicate: (Describable) -> Boolean): Boolean =
        first.all(predicate) && second.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is ComposedFold && first == other.first && second == other.second

    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    /**
     * With elements printing as a and b this gives "[a, b]"; with no elements it gives "[]".
     */
    override fun toString(): String = "[" + fold("", JoinFunction.joiner) + "]"
}
