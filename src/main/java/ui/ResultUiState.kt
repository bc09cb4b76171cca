/*
 * Immutable snapshot of the result screen: loading flag, error and user.
 */
package ui

import app.model.User

data class ResultUiState(
    val isLoading: Boolean,
    val error: Throwable?,
    val user: User?
)
