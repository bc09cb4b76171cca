/*
 * Collects an upstream flow through a CollectorWrapper whose mode and argument are chosen by kind.
 * Kind 0 casts the argument to ScopeProvider, kind 1 casts it to GiftSource, and any other kind
 * passes it through unchanged. A wrong argument type fails its cast before collection starts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import scope.ScopeProvider
import app.gift.data.GiftSource

internal class CatchingFlow(
    private val flow: Flow<Any?>,
    private val argument: Any?,
    private val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> flow.collect(CollectorWrapper(4, collector, argument as ScopeProvider))
            1 -> {
                val safeCollector = CollectorWrapper(6, argument as GiftSource, collector)
                try {
                    flow.collect(safeCollector)
                } catch (e: AbortFlowException) {
                    // Only an abort raised by this collector ends the flow quietly
                    if (e.owner !== safeCollector) throw e
                    // Lets a caught abort still end with cancellation if the coroutine was
                    // cancelled meanwhile.
                    coroutineContext.ensureActive()
                }
            }
            else -> flow.collect(CollectorWrapper(7, collector, argument))
        }
    }
}
