package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** R8's name for Modifier.background(color, shape). */
object a_2 {
    fun a(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
}
