/*
 * Filters values between an upstream flow and its downstream collector. The file-wide suppression
 * gives this code access to the internal AbortFlowException of kotlinx.coroutines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.gift.data.GiftSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * The collectors that app.flow.CatchingFlow hands its upstream, selected by [kind]. Kind 6 passes
 * values on while the predicate holds and aborts its own collection at the first that fails.
 * Kinds 4 and 7 pass each value on unchanged.
 */
class CollectorWrapper(
    private val kind: Int,
    private val downstream: FlowCollector<Any?>,
    private val argument: Any?,
) : FlowCollector<Any?> {
    /**
     * Takes the predicate before the downstream and stores it as argument, where kind 6 casts it
     * back. For kind 6, argument must be a GiftSource, or the cast fails on the first value.
     */
    constructor(kind: Int, predicate: GiftSource, downstream: FlowCollector<Any?>) :
        this(kind, downstream, predicate as Any?)

    override suspend fun emit(value: Any?) {
        // The abort names this wrapper as its owner, so the operator that made it can tell its own
        // stop from a failure further downstream and end collection quietly. Every other kind
        // forwards each value.
        @Suppress("UNCHECKED_CAST")
        if (kind == 6 && !(argument as GiftSource)(value)) throw AbortFlowException(this)
        downstream.emit(value)
    }
}
