/*
 * PlatformView backed by the platform SplashScreenView: it creates no view itself, and removing it
 * reapplies the theme's light-bar appearance.
 */
package app.splash

import android.util.TypedValue
import android.view.ViewGroup
import android.window.SplashScreenView
import com.cyrafen.secretsanta.presentation.activity.main.MainActivity
import app.compat.PlatformView

class SplashPlatformView(activity: MainActivity) : PlatformView(activity) {
    /**
     * Must be assigned before splashScreenView or remove runs, or lateinit access throws.
     */
    lateinit var platformView: SplashScreenView

    override fun splashScreenView(): ViewGroup {
        return platformView
    }

    override fun remove() {
        platformView.remove()
        (activity as MainActivity).run {
            SystemBarStyler.applyBarAppearance(theme, window.decorView, TypedValue())
        }
    }

    override fun createView() = Unit
}
