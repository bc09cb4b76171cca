@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ads.client.plugins

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView

/**
 * Records the measured size of the banner's layout into [width] and [height] (kind 0),
 * or applies them to a [BannerAdView] as an inline [BannerAdSize] (any other kind).
 */
class BannerSizeHandler(
    val width: MutableIntState,
    val height: MutableIntState,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val coordinates = value as LayoutCoordinates
                // The size is packed as width in the high 32 bits, height in the low 32 bits.
                width.intValue = (coordinates.size.packedValue shr 32).toInt()
                // For example, the packed value 0x0000014000000032 gives a width of 320 and a
                // height of 50.
                height.intValue = (coordinates.size.packedValue and 0xffffffffL).toInt()
                return Unit
            }
            else -> {
                val view = value as BannerAdView
                val adWidth = width.intValue
                val adHeight = height.intValue
                // This uses the last recorded width and height; BannerAdLayout starts both at 0
                // until the kind-0 handler has run.
                view.setAdSize(BannerAdSize.inlineSize(view.context, adWidth, adHeight))
                return Unit
            }
        }
    }
}
