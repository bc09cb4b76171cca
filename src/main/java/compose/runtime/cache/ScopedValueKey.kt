package compose.runtime.cache

import d2.Descriptor
import e2.Equivalence
import e2.a
import e2.b

/**
 * A [value] paired with the [Equivalence] that compares and hashes it, and a [descriptor].
 */
public class ScopedValueKey public constructor(
    public val value: Any?,
    public val equivalence: Equivalence,
    public val descriptor: Descriptor,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // The value is compared through equivalence.a rather than value.equals, and only when both
        // keys have equal equivalences.
        return other is ScopedValueKey && equivalence == other.equivalence &&
                equivalence.a(value, other.value) && descriptor == other.descriptor
    }

    /**
     * This hashes the same three parts that equals compares, with the value hashed through
     * equivalence.b.
     */
    override fun hashCode(): Int =
        (31 * (31 * equivalence.hashCode() + equivalence.b(value))) + descriptor.hashCode()
}
