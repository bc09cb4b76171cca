/*
 * Fold step that builds a comma-separated list of element strings, starting from an empty total.
 */
package combinator

internal class JoinFunction : (String, Describable) -> String {
    override fun invoke(total: String, item: Describable): String =
        if (total.isEmpty()) item.toString() else "$total, $item"

    companion object {
        val joiner = JoinFunction()
    }
}
