package ads.client.plugins

import A0.r_2

import R.d0_2

import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import R.g
import R.h
import A0.S

/**
 * Records the measured size of the banner's layout into [width] and [height] (kind 0),
 * or applies them to a [BannerAdView] as an inline [BannerAdSize] (any other kind).
 */
class BannerSizeHandler(
    val width: d0_2,
    val height: d0_2,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val coordinates = value as r_2
                // The size is packed as width in the high 32 bits, height in the low 32 bits.
                width.h((coordinates.S() shr 32).toInt())
                // For example, the packed value 0x0000014000000032 gives a width of 320 and a
                // height of 50.
                height.h((coordinates.S() and 0xffffffffL).toInt())
                return Unit
            }
            else -> {
                val view = value as BannerAdView
                val adWidth = width.g()
                val adHeight = height.g()
                // This uses the last recorded width and height; BannerAdLayout starts both at 0
                // until the kind-0 handler has run.
                view.setAdSize(BannerAdSize.inlineSize(view.context, adWidth, adHeight))
                return Unit
            }
        }
    }
}
