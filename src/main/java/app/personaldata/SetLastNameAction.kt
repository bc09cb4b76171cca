package app.personaldata

import app.compat.CompatUtils

/**
 * Equality comes from the data class; toString uses the short name.
 */
data class SetLastNameAction(val value: String): CompatUtils() {
  override fun toString(): String = "SetLastName(value=$value)"
}
