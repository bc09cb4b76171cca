package group

/** The result screen's view model as GroupScreen names it. */
typealias GroupViewModel = ui.GroupViewModel
