/*
 * Starts three logo pulse animations concurrently after a half-second pause, each in its own
 * coroutine of the supplied scope.
 */
package app.splash2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashAnimationSequence(
    private val fastPulse: Animatable<Float, AnimationVector1D>,
    private val mediumPulse: Animatable<Float, AnimationVector1D>,
    private val slowPulse: Animatable<Float, AnimationVector1D>
) {
    suspend fun run(scope: CoroutineScope) {
        delay(500)
        // run returns once all three are launched, not when they finish; cancelling that scope
        // stops them.
        scope.launch {
            LogoPulseFast(fastPulse)()
        }
        scope.launch {
            LogoPulseMedium(mediumPulse)()
        }
        scope.launch {
            LogoPulseSlow(slowPulse)()
        }
    }
}
