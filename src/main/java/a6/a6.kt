package a6

import R.composeValue
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import kotlin.math.roundToInt

/** R8's merged holder: painterResource, scale and roundToInt. */
object a_2 {
    @JvmStatic
    fun Z(id: Int, composer: Composer) = composer.composeValue { painterResource(id) }
    fun s(modifier: Modifier, scale: Float) = modifier.scale(scale)
    fun T(value: Float) = value.roundToInt()
}
