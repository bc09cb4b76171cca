package app.avatar

import kotlin.jvm.internal.Lambda

class ListIndexCallback(
    private val variant: Int,
    private val items: List<*>,
) : Lambda<Any?>(1), (Int) -> Any? {
    // Reads the indexed item (a bad index still throws) and always yields null.
    override operator fun invoke(index: Int): Any? {
        // All branches are identical, so variant never changes the outcome.
        when (variant) {
            0 -> items[index]
            1 -> items[index]
            else -> items[index]
        }
        return null
    }
}
