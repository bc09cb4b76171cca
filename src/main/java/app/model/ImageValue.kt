/*
 * Value that pairs a coil Image with an extras map, and is equal, and hashes alike, only when both
 * match.
 */
package app.model

import app.util.MapUtils
import coil3.Image

class ImageValue(val image: Image, extras: Map<String, Any>) {
  val extras: Map<String, Any> = MapUtils.toImmutableMap(extras)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is ImageValue && image == other.image && extras == other.extras
  }

  /**
   * Both fields that equals compares feed this hash, so equal values always hash alike.
   */
  override fun hashCode(): Int = extras.hashCode() + image.hashCode() * 31

  override fun toString(): String = "Value(image=$image, extras=$extras)"
}
