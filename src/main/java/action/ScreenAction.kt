package action

/** An input of the login name screen. */
abstract class ScreenAction
