/*
 * Bridges a drawable's own callbacks to its DrawablePainter: each invalidation bumps the painter's
 * redraw counter and refreshes its size, while animation frames are posted to and removed from
 * mainHandler.
 */
package drawable

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size

internal class DrawableCallback(private val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        painter.invalidateCount.value++
        painter.size.value = painter.drawable.run {
            // A negative intrinsic dimension, as on drawables without a fixed size, yields
            // Size.Unspecified instead.
            if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
                Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
            } else {
                Size.Unspecified
            }
        }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        mainHandler.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        mainHandler.removeCallbacks(what)
    }
}
