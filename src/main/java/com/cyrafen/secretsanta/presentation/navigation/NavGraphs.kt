/*
 * Names the app's navigation graphs and the two ways out of the splash. Only SplashNavGraph adds
 * destinations, through NavigationGraphLambda; the other builders add nothing.
 */
package com.cyrafen.secretsanta.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.nav.routes.NavigationAction
import app.nav.routes.NavigationGraphLambda

/** The splash route, as NavigationGraphLambda names its content. */
fun AppNavigationContent(navController: androidx.navigation.NavController) = SplashNavigationContent(navController as NavHostController)

/** Every graph of the app: the splash route and the login, main, account and group graphs. */
fun NavGraphBuilder.SplashNavGraph(navController: NavHostController) {
    // Runs the graph lambda on this builder, so every route it declares lands in the caller's
    // host.
    NavigationGraphLambda(navController, 0)(this)
}

/** Built by SplashNavGraph with the others. */
fun NavGraphBuilder.OnboardingNavGraph(navController: NavHostController) = Unit

/**
 * Adds no destinations, like RoomsNavGraph below.
 */
fun NavGraphBuilder.AuthorizationNavGraph(navController: NavHostController) = Unit

fun NavGraphBuilder.RoomsNavGraph(navController: NavHostController) = Unit

/** Where the splash screen goes: home once signed up (the "onboarding" direction), else the login. */
object SplashNavGraphEntry {
    object OnboardingDirection {
        /**
         * Each direction builds a NavigationAction on the controller and runs it at once; the two
         * directions differ only in the number given.
         */
        fun navigate(navController: NavHostController) = NavigationAction(navController, 1)()
    }

    object AuthorizationDirection {
        fun navigate(navController: NavHostController) = NavigationAction(navController, 0)()
    }
}
