/*
 * Carries place text, stored cut to 20 characters at most.
 */
package app.creategroup

import actions.Action

internal data class SetPlace(val value: String) : Action()
