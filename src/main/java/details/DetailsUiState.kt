package details

import app.group4.HomeUiState

/** The home state as the join-success alert reads it: name is the joined group's. */
val HomeUiState.name: String? get() = successJoinGroupName
