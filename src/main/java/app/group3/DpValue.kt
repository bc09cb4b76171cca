package app.group3

/** A Dp value (its amount in dp) stored by ToggleAction's default kind. */
class DpValue(val value: Int)
