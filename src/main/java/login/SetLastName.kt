/*
 * Action carrying the raw last-name text, which the view model truncates to 20 characters.
 */
package login

import action.ScreenAction

internal data class SetLastName(val lastName: String) : ScreenAction()
