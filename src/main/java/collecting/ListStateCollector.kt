/*
 * Follows an interaction flow such as a component's interaction source. Each start is kept in
 * target until its end or cancel removes it, and after every event state holds whether any are
 * left.
 */
package collecting

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the interactions under way in [target] (a start adds, its end removes) and whether any is
 * under way in [state]; kind tells the merged lambdas apart.
 */
class ListStateCollector(private val kind: Int, private val target: MutableList<Any?>, private val state: MutableState<*>) :
    FlowCollector<Interaction> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Interaction) {
        // An end event carries the start it closes, and remove drops that exact object; an end
        // whose start was never seen removes nothing, and any other interaction is added. For
        // example, Press then Release leaves the list empty and state false; Press, Hover Enter,
        // Hover Exit leaves the press, so state stays true.
        when (value) {
            is PressInteraction.Release -> target.remove(value.press)
            is PressInteraction.Cancel -> target.remove(value.press)
            is FocusInteraction.Unfocus -> target.remove(value.focus)
            is HoverInteraction.Exit -> target.remove(value.enter)
            is DragInteraction.Stop -> target.remove(value.start)
            is DragInteraction.Cancel -> target.remove(value.start)
            else -> target.add(value)
        }
        (state as MutableState<Boolean>).value = target.isNotEmpty()
    }
}
