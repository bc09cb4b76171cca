/*
 * Packs a float and a unit type into one Long and reads them back; also holds a type check and a
 * density interface for sp and px conversion.
 */
package app.density

/**
 * A packed TextUnit: the unit type in the high bits, the value's float bits in the low 32; packed,
 * and read back.
 */
object TextUnitParts {
    /**
     * Masking to 32 bits stops a negative float's sign extension from overwriting the type bits.
     * The type is ORed in as given, so it must already sit in the high word.
     */
    fun pack(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xffffffffL)

    fun type(packed: Long): Long = packed and 0xff00000000L

    fun value(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}

object TextUnitChecks {
    fun checkType(type: Long, expected: Long) = type == expected
}

/** What converts font sizes for a density: the screen density, the font scale, and sp to px and back. */
interface Density {
    val density: Float
    val fontScale: Float

    fun toPx(sp: Long): Float

    fun toSp(f: Float): Long
}
