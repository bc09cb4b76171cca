/*
 * Shows the navigation host screen through CompatUtils with a single back callback, since
 * NavigationAction tag 6 calls navigateUp.
 */
package app.presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compat.CompatUtils
import app.nav.routes.NavigationAction

class TopBarContent(private val navController: NavController) {

    @Composable
    fun compose(
        scope: AnimatedContentScope,
        entry : NavBackStackEntry
    ) {
        // It is keyed on navController, so recomposition reuses this callback until the controller
        // is replaced.
        val isBot: () -> Unit = remember(navController) { NavigationAction(navController, 6) }
        CompatUtils.NavHostScreen(
            null,
            isBot,
        )
    }
}
