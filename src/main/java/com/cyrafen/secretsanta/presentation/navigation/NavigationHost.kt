/*
 * Sets up navigation after the splash screen. It builds a NavHost on the given controller that
 * starts at the chosen AfterSplash destination and swaps screens with no enter or exit animation.
 */
package com.cyrafen.secretsanta.presentation.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
fun AfterSplashNavHost(navController: NavHostController, startDestination: NavigationItem.AfterSplash) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        // All four graph builders share this one controller.
        SplashNavGraph(navController)
        OnboardingNavGraph(navController)
        AuthorizationNavGraph(navController)
        RoomsNavGraph(navController)
    }
}
