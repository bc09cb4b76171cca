/*
 * Suspends while springing the given Animatable past 1f to 1.15f with damping ratio 1.8, still
 * overdamped, so no overshoot.
 */
package app.splash2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

class LogoPulseSlow(private val animatable: Animatable<Float, AnimationVector1D>) {
    suspend operator fun invoke() {
        animatable.animateTo(
            targetValue = 1.15f,
            animationSpec = spring(dampingRatio = 1.8f)
        )
    }
}
