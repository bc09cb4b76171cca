/*
 * Copies one Animatable's current value into a Compose graphics layer each time it is invoked,
 * passable wherever a GraphicsLayerScope lambda is expected.
 */
package app.splash2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerUpdater(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val mode: Int,
) : kotlin.jvm.functions.Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Modes 0 and 1 scale both axes equally; any other mode, such as 2, sets alpha instead.
        when (mode) {
            0 -> {
                graphicsLayer.scaleX = animatable.value
                graphicsLayer.scaleY = animatable.value
            }
            1 -> {
                graphicsLayer.scaleX = animatable.value
                graphicsLayer.scaleY = animatable.value
            }
            else -> graphicsLayer.alpha = animatable.value
        }
    }
}
