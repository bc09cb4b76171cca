/*
 * Collects every interaction event from the source through a ListStateCollector built with 11, a
 * fresh empty list and the given state, suspending while collection runs.
 */
package listing

import androidx.compose.runtime.MutableState
import collecting.ListStateCollector
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.interaction.InteractionSource

internal class LoadListContinuation(private val source: InteractionSource, private val state: MutableState<*>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val target = ArrayList<Any?>()
        source.events.collect(
            ListStateCollector(11, target, state)
        )
    }
}
