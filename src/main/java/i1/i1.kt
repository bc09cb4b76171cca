package i1

import android.os.Looper
import androidx.core.os.HandlerCompat

/** R8's name for HandlerCompat's asynchronous handler. */
object b_2 {
    fun a(looper: Looper) = HandlerCompat.createAsync(looper)
}
