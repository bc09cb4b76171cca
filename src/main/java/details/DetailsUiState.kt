package details

/** The home state as the join-success alert reads it: name is the joined group's. */
typealias DetailsUiState = app.group4.HomeUiState

val DetailsUiState.name: String? get() = successJoinGroupName
