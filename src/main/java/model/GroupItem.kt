package model

/** The group as the group-details screen receives it. */
typealias GroupItem = app.model.Group
