/*
 * Renders the home screen, handing it the current back stack entry's saved state handle and three
 * navigation callbacks remembered per controller.
 */
package app.presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.nav.routes.NavigationAction
import app.nav.routes.NavigationGraphLambda
import app.presentation.home.HomeScreen

class HomeScreenContent(private val navController: NavController) {

    @Composable
    fun compose(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // This reads the controller's current entry, not the entry parameter, and the !! throws
        // NullPointerException if the back stack is empty.
        val combinedDispatcherForParentJob = navController.currentBackStackEntry!!.savedStateHandle
        val id = remember(navController) { NavigationGraphLambda(navController, 3) }
        val name: () -> Unit = remember(navController) { NavigationAction(navController, 2) }
        // Tag 2 pops back, and tag 3 opens Account.Locale.
        val workContinuations: () -> Unit = remember(navController) { NavigationAction(navController, 3) }
        HomeScreen(
            combinedDispatcherForParentJob,
            null,
            id,
            name,
            workContinuations,
        )
    }
}
