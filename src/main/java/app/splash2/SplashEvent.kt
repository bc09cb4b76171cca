/*
 * A closed set of the two one-off directions the splash can send, so a when over them needs no
 * else branch.
 */
package app.splash2

/** Where the splash screen goes once it knows whether a user has signed up. */
sealed interface SplashEvent

data object NavigateToAuth : SplashEvent

data object NavigateToHome : SplashEvent
