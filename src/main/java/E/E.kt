package E

import androidx.compose.foundation.shape.CircleShape

/** R8's name for CircleShape. */
object e_2 {
    val a = CircleShape
}
