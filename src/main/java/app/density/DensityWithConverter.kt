/*
 * Density whose sp conversions follow a FontScaleConverter curve: toPx unpacks the Sp value and
 * maps it with convertSpToDp, while toSp applies the inverse, convertDpToSp, and packs the result
 * as Sp.
 */
package app.density

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontScaleConverter
) : Density {
    override fun toPx(sp: Long): Float {
        // 4294967296L is the Sp unit type
        check(TextUnitChecks.checkType(TextUnitParts.type(sp), 4294967296L)) { "Only Sp can convert to Px" }
        val spValue = TextUnitParts.value(sp)
        val dpValue = converter.convertSpToDp(spValue)
        return dpValue
    }

    override fun toSp(f: Float): Long {
        val linearizedSpValue = converter.convertDpToSp(f)
        return TextUnitParts.pack(linearizedSpValue, 4294967296L)
    }
}
