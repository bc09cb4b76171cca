package animation

import androidx.compose.animation.core.VectorConverter

/** R8's name for Float's vector converter. */
object C0_2 {
    val a = Float.VectorConverter
}
