/*
 * Navigation effect carrying the id under which SaveNameContinuation stored the name data.
 */
package login

internal data class NavigateToAvatar(val builderId: String)
