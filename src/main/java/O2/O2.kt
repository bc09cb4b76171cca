package O2

import app.compat.PlatformView

/** R8's name for the splash view; p() removes it. */
typealias e_2 = PlatformView

fun PlatformView.p() = remove()
