package i0

import androidx.compose.ui.focus.FocusProperties

/** R8's name for FocusProperties and its canFocus setter. */
typealias j_2 = FocusProperties

fun j_2.c(canFocus: Boolean) {
    this.canFocus = canFocus
}
