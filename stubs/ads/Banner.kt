// Stand-in for the Yandex Mobile Ads SDK's banner (no registry serves the SDK): an empty view that
// keeps the inline size it is given; no ad is ever shown in it.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.view.View

class BannerAdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun inlineSize(context: Context, width: Int, height: Int) = BannerAdSize(width, height)
    }
}

class BannerAdView(context: Context) : View(context) {
    var adSize: BannerAdSize? = null
        private set

    fun setAdSize(size: BannerAdSize) {
        adSize = size
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = adSize ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(resolveSize(size.width, widthMeasureSpec), resolveSize(size.height, heightMeasureSpec))
    }
}
