package model

/** The group as the group-details screen receives it. */
typealias GroupItem = app.model.Group

/** The group-details screen's names for the members and the draw. */
val GroupItem.members get() = users
val GroupItem.isLocked get() = isDraw
