/*
 * Renders the group result screen for a Groups.Result destination, with the group id from its
 * route and a callback that pops back.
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
import com.cyrafen.secretsanta.presentation.navigation.NavigationItem

class GroupResultContent(private val navController: NavController) {

    @Composable
    fun compose(
        scope: AnimatedContentScope,
        entry : NavBackStackEntry
    ) {
        val decodeFromBundle: String = entry.toRoute<NavigationItem.Groups.Result>().id
        // Tag 9 in NavigationAction is navigateUp, and the remember key means a new callback is
        // made only when navController changes.
        val name: () -> Unit = remember(navController) { NavigationAction(navController, 9) }
        ScreenComponents.GroupResultScreen(
            decodeFromBundle,
            null,
            name,
        )
    }
}
