/*
 * Action carrying the code that fetchGroup sends to joinGroup.
 */
package app.group4

import app.action.GroupAction

data class JoinToGroup(val code: String) : GroupAction()
