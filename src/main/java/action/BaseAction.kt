package action

/** An input of the group-details screen (the Java actions of app.group3 extend it). */
abstract class BaseAction
