package X0

/** R8's name for a Dp value (its amount in dp) stored by ToggleAction's default kind. */
class e_2(val value: Int)
