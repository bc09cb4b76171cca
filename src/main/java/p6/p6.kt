package p6

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** R8's name for the loaded main dispatcher; g is its immediate form. */
object m_2 {
    val a: MainCoroutineDispatcher get() = Dispatchers.Main
}

val MainCoroutineDispatcher.g: MainCoroutineDispatcher get() = immediate

/** Whether the dispatcher runs at once when already on its thread, and the handler it posts to. */
val MainCoroutineDispatcher.f: Boolean get() = this === immediate
val MainCoroutineDispatcher.d: Handler get() = Handler(Looper.getMainLooper())
