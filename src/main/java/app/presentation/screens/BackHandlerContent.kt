/*
 * Shows the back-navigation screen with one callback that pops the back stack, since
 * NavigationAction tag 5 calls navigateUp.
 */
package app.presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.components.BackNavigationScreen
import app.nav.routes.NavigationAction

class BackHandlerContent(private val navController: NavController) {

    @Composable
    fun compose(
        scope: AnimatedContentScope,
        entry : NavBackStackEntry
    ) {
        // It is remembered per controller, so recomposition keeps the same callback instance.
        val name: () -> Unit = remember(navController) { NavigationAction(navController, 5) }
        BackNavigationScreen(
            name
        )
    }
}
