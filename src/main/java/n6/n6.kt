package n6

// R8's names for kotlinx.coroutines.flow's types as app.flow.CatchingFlow uses them.

typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias CollectableFlow<T> = kotlinx.coroutines.flow.Flow<T>
