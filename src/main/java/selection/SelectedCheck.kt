/*
 * Tells a language row whether it is the selected one.
 */
package selection

import androidx.compose.runtime.State
import listing.ListEntry

/** Whether the entry is the one the state holds (kind tells the merged lambdas apart). */
class SelectedCheck(private val kind: Int, private val entry: ListEntry, private val state: State<*>) : () -> Boolean {
    /**
     * Reading state.value during composition subscribes the caller, so the row updates when the
     * selection changes.
     */
    override fun invoke() = state.value == entry.tag
}
