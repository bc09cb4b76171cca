/*
 * Three sign-up states; a when over them needs no else branch.
 */
package auth

/** Whether a user has signed up on this device; Pending until the store has been read. */
sealed interface AuthResult

data object AuthPending : AuthResult

data object AuthSuccess : AuthResult

data object AuthUnauthorized : AuthResult
