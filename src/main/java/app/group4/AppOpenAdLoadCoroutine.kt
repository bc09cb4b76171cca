/*
 * Loads an app-open ad through the shared App loader, with the listener bound to this activity and
 * view model, unless showAd is already true.
 */
package app.group4

import android.app.Activity
import androidx.compose.runtime.State
import app.view.AppOpenAdListener
import com.cyrafen.secretsanta.App

suspend fun appOpenAdLoad(prefs: State<HomeUiState>, activity: Activity, viewModel: GroupViewModel) {
    if (prefs.value.showAd) return
    val listener = AppOpenAdListener(23, activity, viewModel)
    App.appOpenAdLoader.setAdLoadListener(listener)
    App.appOpenAdLoader.loadAd(App.adRequestConfiguration)
}
