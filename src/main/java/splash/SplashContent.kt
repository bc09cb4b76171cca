/*
 * Shows the splash route's pulsing logo and navigates once the view model emits an event. Three
 * Animatables drive the nose and two layers of the face. They are remembered, so recomposition
 * keeps their progress. One effect runs SplashAnimationSequence on them, and a second turns view
 * model events into navigation callbacks.
 */
package splash

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.splash2.GraphicsLayerUpdater
import app.splash2.NavigateToAuth
import app.splash2.NavigateToHome
import app.splash2.SplashAnimationSequence
import app.splash2.SplashViewModel
import org.koin.androidx.compose.koinViewModel
import com.cyrafen.secretsanta.R

/** The splash route: the logo pulses while the view model finds out where to go. */
@Composable
fun SplashContent(viewModel: SplashViewModel?, onNavigateToFirstOnboarding: () -> Unit, onNavigateToAuthorization: () -> Unit) {
    // A view model passed in is used as is; otherwise Koin supplies one for the current owner.
    val splashViewModel = viewModel ?: koinViewModel<SplashViewModel>()
    // fast and medium start at 0.6 and slow at 0; their later values come from the sequence.
    val fast = remember { Animatable(0.6f) }
    val medium = remember { Animatable(0.6f) }
    val slow = remember { Animatable(0f) }
    // Keyed on Unit, the sequence starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) { SplashAnimationSequence(fast, medium, slow).run(this) }
    // Keyed on the view model, so a different instance restarts the collection.
    LaunchedEffect(splashViewModel) {
        splashViewModel.uiEventsFlow.collect {
            when (it) {
                NavigateToAuth -> onNavigateToAuthorization()
                // NavigateToHome leads to onNavigateToFirstOnboarding.
                NavigateToHome -> onNavigateToFirstOnboarding()
            }
        }
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The graphicsLayer blocks read the animations when the layer updates, so animation
        // changes redraw the images without recomposing SplashContent.
        Image(painterResource(R.drawable.rudolf_face), null, Modifier.size(160.dp).graphicsLayer { GraphicsLayerUpdater(slow, 2)(this) }.graphicsLayer { GraphicsLayerUpdater(medium, 1)(this) })
        Image(painterResource(R.drawable.rudolf_nose), null, Modifier.size(48.dp).graphicsLayer { GraphicsLayerUpdater(fast, 0)(this) })
    }
}
