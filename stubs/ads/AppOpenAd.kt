// Stand-in for the Yandex Mobile Ads SDK's app-open ads (no registry serves the SDK): the loader
// never has an ad to give, so every load reports to its listener that no ad was loaded.
package com.yandex.mobile.ads.appopenad

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError

interface AppOpenAd {
    fun show(activity: Activity)
}

interface AppOpenAdLoadListener {
    fun onAdLoaded(appOpenAd: AppOpenAd)

    fun onAdFailedToLoad(error: AdRequestError)
}

class AppOpenAdLoader(context: Context) {
    private var listener: AppOpenAdLoadListener? = null

    fun setAdLoadListener(listener: AppOpenAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(configuration: AdRequestConfiguration) {
        // Answers within the call, whereas the SDK loads over the network and answers later.
        listener?.onAdFailedToLoad(AdRequestError(AdRequestError.Code.NO_FILL, "No ad for ${configuration.adUnitId}"))
    }
}
