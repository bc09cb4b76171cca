/*
 * Renders group details for a Groups.Group destination, giving the screen the group id from the
 * route plus four callbacks. Three come from NavigationGraphLambda with tags 5, 6 and 7. The
 * fourth, isBot, is NavigationAction tag 7, which pops back one destination.
 */
package app.presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.nav.routes.NavigationAction
import app.nav.routes.NavigationGraphLambda
import app.presentation.group.GroupDetailsScreen
import com.cyrafen.secretsanta.presentation.navigation.NavigationItem

class GroupDetailsContent(private val navController: NavController) {

    @Composable
    fun compose(
        scope: AnimatedContentScope,
        entry : NavBackStackEntry
    ) {
        val decodeFromBundle: String = entry.toRoute<NavigationItem.Groups.Group>().id
        // Each remember is keyed on navController, so these callbacks survive recomposition and
        // are recreated only for a new controller.
        val id = remember(navController)  { NavigationGraphLambda(navController, 5) }
        val name = remember(navController) { NavigationGraphLambda(navController, 6) }
        val workContinuations = remember(navController) { NavigationGraphLambda(navController, 7) }
        val isBot: () -> Unit = remember(navController) { NavigationAction(navController, 7) }
        GroupDetailsScreen(
            decodeFromBundle,
            null,
            id,
            name,
            workContinuations,
            isBot,
        )
    }
}
