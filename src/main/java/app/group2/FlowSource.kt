package app.group2

import app.santa.flow.SantaGroupFlowMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Flow whose behaviour depends on [kind]: it either collects an upstream flow through a
 * [SantaGroupFlowMapper], emits the items of a list, or runs a flow builder block.
 */
class FlowSource<T> private constructor(
    val source: Any,
    val kind: Int
) : Flow<T> {
    /**
     * Kinds 0 to 11 need a Flow, which is checked only on collect. Kinds 12 and 13
     * belong to the other constructors.
     */
    constructor(source: Flow<*>, kind: Int) : this(source as Any, kind)

    constructor(source: suspend FlowCollector<T>.() -> Unit) : this(source, kind = 13)

    constructor(source: List<T>) : this(source, kind = 12)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        val collector = collector as FlowCollector<Any?>
        // For kinds 0 to 11 the mapper argument is 2 × (kind + 1), so kind 3 gives 8. Any kind
        // outside 0 to 13 maps a plain Flow with 25.
        when (kind) {
            0 -> (source as Flow<*>).collect(SantaGroupFlowMapper(collector, 2))
            1 -> (source as Flow<*>).collect(SantaGroupFlowMapper(collector, 4))
            2 -> (source as Flow<*>).collect(SantaGroupFlowMapper(collector, 6))
            3 -> (source as Flow<*>).collect(SantaGroupFlowMapper(collector, 8))
            4 -> (source as Flow<*>).collect(SantaGroupFlowMapper(collector, 10))
            5 -> (source as Flow<*>).collect(SantaGroupFlowMapper(collector, 12))
            6 -> (source as Flow<*>).collect(SantaGroupFlowMapper(collector, 14))
            7 -> (source as Flow<*>).collect(SantaGroupFlowMapper(collector, 16))
            8 -> (source as Flow<*>).collect(SantaGroupFlowMapper(collector, 18))
            9 -> (source as Flow<*>).collect(SantaGroupFlowMapper(collector, 20))
            10 -> (source as Flow<*>).collect(SantaGroupFlowMapper(collector, 22))
            11 -> (source as Flow<*>).collect(SantaGroupFlowMapper(collector, 24))
            // Emits in list order, and an empty list completes without emitting.
            12 -> (source as List<T>).forEach {
                collector.emit(it)
            }
            // Wrapped in flow, so the block runs again on every collection.
            13 -> flow(source as suspend FlowCollector<T>.() -> Unit).collect(collector)
            else -> (source as Flow<*>).collect(SantaGroupFlowMapper(collector, 25))
        }
    }
}
