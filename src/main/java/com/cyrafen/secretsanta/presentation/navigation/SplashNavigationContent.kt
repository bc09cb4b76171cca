/*
 * Connects the splash screen to navigation. When invoked as a destination's content, it builds two
 * callbacks that follow the splash graph's onboarding or authorization direction on the held
 * controller. It then passes them to SplashContent with no view model.
 */
package com.cyrafen.secretsanta.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import splash.SplashContent

class SplashNavigationContent(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Keying remember on navController reuses the same lambda across recompositions, so
        // SplashContent sees stable callbacks; a new controller yields new ones.
        val navigateToFirstOnboarding: () -> Unit = remember(navController) {
            { SplashNavGraphEntry.OnboardingDirection.navigate(navController) }
        }
        val navigateToAuthorization: () -> Unit = remember(navController) {
            { SplashNavGraphEntry.AuthorizationDirection.navigate(navController) }
        }

        SplashContent(
            viewModel = null,
            onNavigateToFirstOnboarding = navigateToFirstOnboarding,
            onNavigateToAuthorization = navigateToAuthorization
        )
    }
}
