package app.personaldata

import app.compat.CompatUtils

/**
 * Data-class equality is kept; only the toString label is shortened.
 */
data class SetAvatarAction(val value: String): CompatUtils() {
  override fun toString(): String = "SetAvatar(value=$value)"
}
