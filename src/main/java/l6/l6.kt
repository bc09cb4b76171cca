package l6

/** R8's name for the Android main dispatcher (HandlerContext). */
typealias d_2 = kotlinx.coroutines.MainCoroutineDispatcher
