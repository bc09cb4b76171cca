package j0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect

// R8's names for androidx.compose.ui.geometry: corner radii, packed offsets, Rect and RoundRect.

typealias d_2 = Rect
typealias e_2 = RoundRect

object a_2 {
    fun b(radius: CornerRadius) = radius.x
    fun c(radius: CornerRadius) = radius.y
}

/** An Offset packed in a Long: x in the high 32 bits, y in the low. */
object c_2 {
    fun d(offset: Long) = Float.fromBits((offset ushr 32).toInt())
    fun e(offset: Long) = Float.fromBits(offset.toInt())
}

val Rect.a get() = left
val Rect.b get() = top
val Rect.c get() = right
val Rect.d get() = bottom

val RoundRect.e get() = topLeftCornerRadius
val RoundRect.f get() = topRightCornerRadius
val RoundRect.g get() = bottomRightCornerRadius
val RoundRect.h_3 get() = bottomLeftCornerRadius
