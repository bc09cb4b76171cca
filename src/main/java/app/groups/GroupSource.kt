package app.groups

/** The group source a suspended save keeps (SaveContinuation's source). */
class GroupSource(val groupInteractor: app.domain.GroupInteractor)
