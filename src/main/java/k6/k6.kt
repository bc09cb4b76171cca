package k6

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// R8's names for kotlinx.coroutines: the scope, its factory, the dispatcher and its key.

typealias C_2 = CoroutineScope
typealias y_2 = CoroutineDispatcher

/** CoroutineDispatcher's key */
@OptIn(ExperimentalStdlibApi::class)
val CoroutineDispatcher.Key.c: CoroutineDispatcher.Key get() = this

/** A scope's context */
val CoroutineScope.b: CoroutineContext get() = coroutineContext

object E_2 {
    fun c(context: CoroutineContext) = CoroutineScope(context)
}

object Dispatchers {
    /** Dispatchers.Unconfined */
    val b: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Unconfined
}

object CoroutineContextUtils {
    /** Job.ensureActive of the context's job */
    fun ensureActive(context: CoroutineContext) = context.ensureActive()
}
