package k0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

/** R8's names for Color's constants and RectangleShape. */
object t_2 {
    val b = Color.Black
    val d = Color.White
}

object J_2 {
    val a = RectangleShape
}
