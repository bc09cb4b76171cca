/*
 * Carries group name text; the view model keeps 20 characters at most.
 */
package app.creategroup

import actions.Action

internal data class SetName(val value: String) : Action()
