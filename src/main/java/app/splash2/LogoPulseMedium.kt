/*
 * Suspends while springing the given Animatable to 1f with damping ratio 2.5, more heavily
 * overdamped than the 2.0 pulse.
 */
package app.splash2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

class LogoPulseMedium(private val animatable: Animatable<Float, AnimationVector1D>) {
    suspend operator fun invoke() {
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = spring(dampingRatio = 2.5f)
        )
    }
}
