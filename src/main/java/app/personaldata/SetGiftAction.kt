package app.personaldata

import app.compat.CompatUtils

/**
 * Data-class equality is kept; toString prints the short action name.
 */
data class SetGiftAction(val value: String): CompatUtils() {
  override fun toString(): String = "SetGift(value=$value)"
}
