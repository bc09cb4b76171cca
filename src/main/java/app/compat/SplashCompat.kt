/*
 * The splash-screen pieces: ActivityDelegate holds the wait condition, exit listener and view
 * provider that subclasses install, and switches to the post-splash theme;
 * SplashScreenViewProvider wraps the activity in a SplashPlatformView.
 */
package app.compat

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup
import app.presentation.main.AuthStateObserver
import app.splash.SplashPlatformView

/**
 * The base of the app's splash screen (app.splash): what it installs, the condition that keeps
 * it on screen, the exit listener and the view provider it hands over.
 */
abstract class ActivityDelegate(val activity: Activity) {
    var waitCondition: Any? = null
    var exitListener: Any? = null
    var viewProvider: SplashScreenViewProvider? = null

    abstract fun install()

    abstract fun setKeepOnScreenCondition(callback: AuthStateObserver)

    abstract fun setOnExitAnimationListener(exitCallback: AuthStateObserver)

    /** Switches to the theme the splash theme names as the one to use after it. */
    fun applyTheme(theme: Resources.Theme, value: TypedValue) {
        // Both checks are needed: the attribute may not resolve, and a resolved 0 names no
        // resource; in either case the current theme stays.
        if (theme.resolveAttribute(androidx.core.splashscreen.R.attr.postSplashScreenTheme, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId)
        }
    }
}

/** The splash view handed to the exit callback. */
class SplashScreenViewProvider(activity: Activity) {
    /**
     * The cast requires the app's MainActivity; any other activity throws ClassCastException here.
     */
    val viewImpl: PlatformView = SplashPlatformView(activity as com.cyrafen.secretsanta.presentation.activity.main.MainActivity)
}

/** The splash view itself: its view, its removal, its creation. */
abstract class PlatformView(val activity: Activity) {
    abstract fun splashScreenView(): ViewGroup

    abstract fun remove()

    abstract fun createView()
}
