package O5

/** R8's name for CoroutineContext. */
typealias h_2 = kotlin.coroutines.CoroutineContext

/** R8's name for CoroutineContext.Element. */
typealias f = kotlin.coroutines.CoroutineContext.Element
