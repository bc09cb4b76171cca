/*
 * Holds the splash screen while authorization is pending, then switches to transparent
 * edge-to-edge system bars and removes the splash view.
 */
package app.presentation.main

import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.asLiveData
import auth.AuthPending
import app.compat.SplashScreenViewProvider
import com.cyrafen.secretsanta.presentation.activity.main.MainActivity
import app.splash.SplashWaitCondition

class AuthStateObserver(
    private val activity: MainActivity
) : SplashWaitCondition {

    fun handleResult(result: SplashScreenViewProvider) {
        val barStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        activity.enableEdgeToEdge(barStyle)
        result.viewImpl.remove()
    }

    override fun shouldKeepOnScreen(): Boolean {
        val viewModel: MainViewModel = activity.viewModel
        // A null state value compares unequal to AuthPending, so the splash is not kept.
        return viewModel.uiState.asLiveData().value?.authorizationState == AuthPending
    }
}
