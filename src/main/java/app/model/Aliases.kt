package app.model

/** The user as the home and personal-data screens receive it. */
typealias GroupUpdate = User

/** The group as the home list and the edit screen receive it. */
typealias GroupItem = Group
