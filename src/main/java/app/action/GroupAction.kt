package app.action

/** An input of the home screen. */
abstract class GroupAction
