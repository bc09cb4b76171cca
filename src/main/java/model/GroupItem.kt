/*
 * Gives Group fields the names the details screen uses.
 */
package model

import app.model.Group

/** The group-details screen's names for the members and the draw. */
val Group.members get() = users
val Group.isLocked get() = isDraw
