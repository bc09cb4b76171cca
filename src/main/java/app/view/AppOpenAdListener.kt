/*
 * Handles an app-open ad's load result. A loaded ad is shown over the given activity and then
 * ShowAd goes to the group view model; a failed load changes nothing.
 */
package app.view

import android.app.Activity
import app.group4.GroupViewModel
import app.group4.ShowAd
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.common.AdRequestError

/** The app-open ad's listener: a loaded ad is shown and the home screen told; kind tells the merged lambdas apart. */
class AppOpenAdListener(private val kind: Int, private val activity: Activity, private val viewModel: GroupViewModel) : AppOpenAdLoadListener {
    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        // The ad is shown before the view model hears of it.
        appOpenAd.show(activity)
        viewModel.handleAction(ShowAd)
    }

    override fun onAdFailedToLoad(error: AdRequestError) = Unit
}
