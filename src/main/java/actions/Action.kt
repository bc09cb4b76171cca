package actions

/** An input of the create-group screen. */
abstract class Action
