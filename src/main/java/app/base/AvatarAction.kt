package app.base

/** An input of the edit-group screen (the Java actions of app.settings extend it). */
abstract class AvatarAction
