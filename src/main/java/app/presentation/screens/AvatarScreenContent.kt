/*
 * Renders the avatar screen for an Account.Avatar destination, passing its avatarId and two
 * navigation callbacks remembered per controller.
 */
package app.presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.components.ScreenComponents
import app.nav.routes.NavigationAction
import app.nav.routes.NavigationGraphLambda
import com.cyrafen.secretsanta.presentation.navigation.NavigationItem

class AvatarScreenContent(private val navController: NavController) {

    @Composable
    fun compose(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // toRoute rebuilds the typed route from this entry's saved arguments.
        val decodeFromBundle: String = entry.toRoute<NavigationItem.Account.Avatar>().avatarId
        val isBot = remember(navController) { NavigationGraphLambda(navController, 4) }
        // Keyed on navController, the callbacks are rebuilt only when the controller changes. Tag
        // 4 makes name pop back one destination.
        val name: () -> Unit = remember(navController) { NavigationAction(navController, 4) }
        ScreenComponents.AvatarScreen(
            decodeFromBundle,
            null,
            isBot,
            name,
        )
    }
}
