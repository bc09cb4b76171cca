/*
 * Drawable wrapper that draws another drawable clipped to a circle of diameter maxSize, centred on
 * its bounds, and forwards alpha, colour filter and opacity to it.
 */
package app.splash

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable

class CircularClipDrawable(val drawable: Drawable, private val maxSize: Float): Drawable() {

  /**
   * The circle starts centred at the origin; onBoundsChange lays it anew on the bounds centre.
   */
  val clipPath: Path = Path().also {
    it.addCircle(0f, 0f, maxSize / 2f, Path.Direction.CW)
  }

  override fun draw(canvas: Canvas) {
    canvas.clipPath(clipPath)
    drawable.draw(canvas)
  }

  override fun setAlpha(alpha: Int) { drawable.alpha = alpha }
  override fun setColorFilter(colorFilter: ColorFilter?) { drawable.colorFilter = colorFilter }
  override fun getOpacity(): Int = drawable.opacity

  override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)
    // The inner drawable takes the same bounds, and the circle is rebuilt on their centre; bounds
    // 0,0,200,100 put it at 100,50 with radius maxSize/2.
    drawable.bounds = bounds
    clipPath.reset()
    clipPath.addCircle(bounds.exactCenterX(), bounds.exactCenterY(), maxSize / 2f, Path.Direction.CW)
  }
}
