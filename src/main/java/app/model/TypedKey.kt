/*
 * Lookup key made of a string and string extras, equal only when the key and the extras both
 * match.
 */
package app.model

import app.util.MapUtils

class TypedKey(val key: String, extras: Map<String, String>) {
  val extras: Map<String, String> = MapUtils.toImmutableMap(extras)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is TypedKey && key == other.key && extras == other.extras
  }

  /**
   * Matches equals: the key and the extras both feed the hash.
   */
  override fun hashCode(): Int = extras.hashCode() + key.hashCode() * 31

  override fun toString(): String = "Key(key=$key, extras=$extras)"
}
