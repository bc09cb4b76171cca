/*
 * Wraps an Android Drawable as a Compose Painter whose lifetime follows composition.
 * invalidateCount and size are snapshot states that DrawableCallback updates whenever the drawable
 * invalidates itself; onDraw reads the counter so each invalidation schedules a redraw, and
 * intrinsicSize reads size. onRemembered installs the callback, makes the drawable visible and
 * starts it if it is Animatable, while onForgotten and onAbandoned undo these steps in reverse
 * order.
 */
package drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(internal val drawable: Drawable) : Painter(), RememberObserver {
    internal val invalidateCount = mutableStateOf(0)
    internal val size = mutableStateOf(
        value = drawable.run {
            if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
                Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
            } else {
                Size.Unspecified
            }
        }
    )
    /**
     * Built on first access, which happens in onRemembered, so an unremembered painter never
     * registers a callback.
     */
    private val callback by lazy { DrawableCallback(painter = this) }

    /**
     * Gives the drawable its intrinsic bounds up front; drawables without an intrinsic size keep
     * whatever bounds they had until the first draw.
     */
    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size
        get() = size.value

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps Compose alpha in 0..1 to 0..255, e.g. 0.5 gives 127.5, rounded to 128; the clamp
        // keeps out-of-range inputs in range.
        drawable.setAlpha((alpha * 255).roundToInt().coerceIn(0, 255))
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.setColorFilter(colorFilter?.asAndroidColorFilter())
        return true
    }

    /**
     * Returns whatever setLayoutDirection reports about whether the drawable changed.
     */
    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean = drawable.setLayoutDirection(
        when (layoutDirection) {
            LayoutDirection.Ltr -> 0
            LayoutDirection.Rtl -> 1
        }
    )

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Reading the counter makes a redraw follow every invalidation of the drawable.
        invalidateCount.value
        // Bounds are reset each frame to the draw area rounded to whole pixels, e.g. 10.6 x 20.4
        // becomes 11 x 20, overriding the bounds set in init.
        drawable.setBounds(
            /* left = */ 0,
            /* top = */ 0,
            /* right = */ drawContext.size.width.roundToInt(),
            /* bottom = */ drawContext.size.height.roundToInt(),
        )
        canvas.withSave {
            drawable.draw(canvas.nativeCanvas)
        }
    }

    override fun onRemembered() {
        callback.let {
            drawable.callback = it
            drawable.setVisible(true, true)
        }
        (drawable as? Animatable)?.start()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        // Hiding the drawable and clearing its callback stop further invalidations from reaching
        // this painter.
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onAbandoned() = onForgotten()
}
