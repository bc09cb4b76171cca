/*
 * Maps a magnitude through piecewise-linear segments given by paired breakpoint arrays; input must
 * be sorted ascending and be as long as output.
 */
package app.fontscale

import kotlin.math.abs
import kotlin.math.sign

/**
 * The font-scale lookup: the value's place among [input], mapped linearly onto [output]. Below the
 * first point it runs from 0; past the last it keeps the last point's ratio; the sign is kept.
 */
object Interpolation {
    fun interpolate(value: Float, input: FloatArray, output: FloatArray): Float {
        val magnitude = abs(value)
        // binarySearch returns the exact index on a hit; on a miss it returns minus the insertion
        // point, minus one.
        val index = input.toList().binarySearch(magnitude)
        if (index >= 0) return value.sign * output[index]
        // Example: with input [1, 2], value 1.5 gives index -2, insertion point 1 and lower 0.
        // Value 0.5 gives lower -1, which means it lies before the first point.
        val lower = -(index + 1) - 1
        // Example: with output [10, 30], value 3 gives 3 * (30 / 2) = 45, and the signed value
        // carries the sign. An empty input makes last() throw.
        if (lower >= input.size - 1) {
            val lastIn = input.last()
            return if (lastIn == 0f) 0f else value * (output.last() / lastIn)
        }
        val (startX, startY) = if (lower == -1) 0f to 0f else input[lower] to output[lower]
        val endX = input[lower + 1]
        val endY = output[lower + 1]
        // Example: 1.5 between (1, 10) and (2, 30) gives 10 + 20 * 0.5 = 20, and -1.5 gives -20.
        return value.sign * (startY + (endY - startY) * (magnitude - startX) / (endX - startX))
    }
}
