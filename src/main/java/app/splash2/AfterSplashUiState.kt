/*
 * Immutable splash UI state; defaults mean not loading and no error.
 */
package app.splash2


data class AfterSplashUiState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
)
