package app.fontscale

/**
 * Conversion between SP & DP. For a piecewise description of the conversion
 * function, the upper bounds of the pieces are specified by [fromSpValues],
 * and the corresponding values are defined by [toDpValues].
 */
public class FontScaleConverter constructor(
    internal val fromSpValues: FloatArray,
    internal val toDpValues: FloatArray,
) : androidx.compose.ui.unit.fontscaling.FontScaleConverter {
    init {
        // Throws Argument Exception if these conditions are not met.
        require(fromSpValues.size == toDpValues.size && fromSpValues.size != 0) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * This is the inverse lookup: dp is located in toDpValues and mapped onto fromSpValues.
     */
    override fun convertDpToSp(f: Float): Float {
        return Interpolation.interpolate(f, input = toDpValues, output = fromSpValues)
    }

    override fun convertSpToDp(f: Float): Float {
        return Interpolation.interpolate(f, input = fromSpValues, output = toDpValues)
    }

    /**
     * Arrays are compared by content, because == on arrays compares identity only.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    /**
     * The hash uses content hashes to stay consistent with the content-based equals.
     */
    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result *= 31
        result += toDpValues.contentHashCode()

        return result
    }

    override fun toString(): String {
        val fromSpValues = fromSpValues.contentToString()
        val toDpValues = toDpValues.contentToString()
        return "FontScaleConverter{fromSpValues=$fromSpValues, toDpValues=$toDpValues}"
    }
}
