/*
 * Activity delegate that wires the platform splash screen. install applies the theme and listens
 * for the splash view being added to the decor. setKeepOnScreenCondition ties a single pre-draw
 * listener to the condition, and setOnExitAnimationListener routes the platform exit through
 * SplashExitListener. decorFitsSystemWindows is written by the hierarchy listener and read on
 * exit.
 */
package app.splash

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.cyrafen.secretsanta.presentation.activity.main.MainActivity
import app.presentation.main.AuthStateObserver
import app.compat.ActivityDelegate

class SplashScreenController(activity: MainActivity) : ActivityDelegate(activity) {
    val hierarchyListener = SplashHierarchyListener(this, activity)
    var preDrawListener: SplashPreDrawListener? = null
    /**
     * Stays true unless the hierarchy listener measures otherwise.
     */
    var decorFitsSystemWindows = true

    override fun install() {
        (activity as MainActivity).apply {
            applyTheme(theme, TypedValue())
            val content: ViewGroup = window.decorView as ViewGroup
            content.setOnHierarchyChangeListener(hierarchyListener)
        }
    }

    override fun setKeepOnScreenCondition(callback: AuthStateObserver) {
        waitCondition = callback
        val content: View = (activity as MainActivity).requireViewById<View>(android.R.id.content)
        val observer: ViewTreeObserver = content.viewTreeObserver
        // Any earlier listener is removed first, so repeated calls leave only one; a dead observer
        // is skipped because changing it throws.
        preDrawListener?.let {
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(it)
            }
        }
        // The new listener is kept so the next call can remove it.
        SplashPreDrawListener(this, content, 1).let {
            preDrawListener = it
            observer.addOnPreDrawListener(it)
        }
    }

    override fun setOnExitAnimationListener(exitCallback: AuthStateObserver) {
        (activity as MainActivity).splashScreen.setOnExitAnimationListener(SplashExitListener(this, exitCallback))
    }

}
