/*
 * Main screen state: loading flag, optional error and authorization result.
 */
package app.presentation.main

import auth.AuthResult

data class MainUiState(
    val isLoading: Boolean,
    val error: Throwable?,
    val authorizationState: AuthResult,
)
