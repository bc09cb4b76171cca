/*
 * Handles the platform splash exit. It copies the theme's status and navigation bar colours,
 * bar-background flag and contrast settings onto the activity window, then wraps the platform
 * SplashScreenView in a SplashScreenViewProvider for the exit callback. One TypedValue is reused
 * for every lookup. Each setting is applied only when the theme resolves its attribute, so
 * unresolved attributes leave the window as it was.
 */
package app.splash

import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowManager
import android.window.SplashScreen
import android.window.SplashScreenView
import app.presentation.main.AuthStateObserver
import com.cyrafen.secretsanta.presentation.activity.main.MainActivity
import app.compat.SplashScreenViewProvider

class SplashExitListener(
    val owner: SplashScreenController,
    val exitCallback: AuthStateObserver,
) : SplashScreen.OnExitAnimationListener {

    override fun onSplashScreenExit(splashScreenView: SplashScreenView) {
        owner.run {
            val value = TypedValue()
            val mainActivity = activity as MainActivity
            val theme = mainActivity.theme
            val window = mainActivity.window

            if (theme.resolveAttribute(android.R.attr.statusBarColor, value, true)) {
                @Suppress("DEPRECATION")
                window.statusBarColor = value.data
            }

            if (theme.resolveAttribute(android.R.attr.navigationBarColor, value, true)) {
                @Suppress("DEPRECATION")
                window.navigationBarColor = value.data
            }

            if (theme.resolveAttribute(android.R.attr.windowDrawsSystemBarBackgrounds, value, true)) {
                // Boolean attributes resolve to a data word: any non-zero value adds the flag, and
                // zero clears it.
                if (value.data != 0) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
            }
            if (theme.resolveAttribute(android.R.attr.enforceNavigationBarContrast, value, true)) {
                window.isNavigationBarContrastEnforced = value.data != 0
            }
            if (theme.resolveAttribute(android.R.attr.enforceStatusBarContrast, value, true)) {
                window.isStatusBarContrastEnforced = value.data != 0
            }
            val decor = window.decorView as ViewGroup
            // Reuses the same TypedValue for the light-bar attributes.
            SystemBarStyler.applyBarAppearance(theme, decor, value)
            // Detaches SplashHierarchyListener, if it is still set, since the splash view is now
            // in hand.
            decor.setOnHierarchyChangeListener(null)
            // Applies the value SplashHierarchyListener measured, or the controller's default true
            // if it never saw the splash view.
            window.setDecorFitsSystemWindows(decorFitsSystemWindows)

            val holder = SplashScreenViewProvider(mainActivity)
            (holder.viewImpl as SplashPlatformView).apply {
                platformView = splashScreenView
            }
            exitCallback.handleResult(holder)
        }
    }
}
