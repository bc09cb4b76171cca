@file:OptIn(coil3.annotation.ExperimentalCoilApi::class)

package compose.runtime.cache

import coil3.ImageLoader
import coil3.compose.AsyncImageModelEqualityDelegate

/**
 * A [value] paired with the [AsyncImageModelEqualityDelegate] that compares and hashes it, and an
 * [imageLoader].
 */
public class ScopedValueKey public constructor(
    public val value: Any?,
    public val equivalence: AsyncImageModelEqualityDelegate,
    public val imageLoader: ImageLoader,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // The value is compared through equivalence.equals rather than value.equals, and only when both
        // keys have equal equivalences.
        return other is ScopedValueKey && equivalence == other.equivalence &&
                equivalence.equals(value, other.value) && imageLoader == other.imageLoader
    }

    /**
     * This hashes the same three parts that equals compares, with the value hashed through
     * equivalence.hashCode.
     */
    override fun hashCode(): Int =
        (31 * (31 * equivalence.hashCode() + equivalence.hashCode(value))) + imageLoader.hashCode()
}
