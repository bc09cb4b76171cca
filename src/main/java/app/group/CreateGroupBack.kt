package app.group

/** Emitted by the create-group view model once the group exists: the screen goes back. */
data object CreateGroupBack
