package selection

import androidx.compose.runtime.State
import listing.ListEntry

/** Whether the entry is the one the state holds (kind is R8's lambda index). */
class SelectedCheck(private val kind: Int, private val entry: ListEntry, private val state: State<*>) : () -> Boolean {
    override fun invoke() = state.value == entry.tag
}
