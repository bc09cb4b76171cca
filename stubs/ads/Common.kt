// Stand-in for the Yandex Mobile Ads SDK's request types (no registry serves the SDK).
package com.yandex.mobile.ads.common

class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequestConfiguration(adUnitId)
    }
}

class AdRequestError(val code: Int, val description: String) {
    object Code {
        const val NO_FILL = 4
    }
}

/** An ad impression's data; nothing reads it. */
interface ImpressionData
