package u0

/** R8's name for TextUnit's packing: the unit type in the high bits, the value's float bits in the low 32. */
object Action {
    fun pack(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xffffffffL)
}
