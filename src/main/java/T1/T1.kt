package T1

import app.compat.Canvas2

/** R8's name for the splash view provider handed to the exit callback; c is its view. */
typealias N_2 = Canvas2

val Canvas2.c get() = viewImpl
