package app.groups

/** The group source a suspended save keeps (SaveContinuation's source). */
class GroupService(val groupInteractor: app.domain.GroupInteractor)
