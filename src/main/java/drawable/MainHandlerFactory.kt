/*
 * Supplies a new Handler bound to the main thread's Looper on each call.
 */
package drawable

import android.os.Handler
import android.os.Looper

internal object MainHandlerFactory : () -> Handler {
    override operator fun invoke(): Handler = Handler(Looper.getMainLooper())
}
