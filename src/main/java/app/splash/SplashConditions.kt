/*
 * Lets the splash screen hold back drawing. Before each frame, SplashPreDrawListener asks the
 * controller's wait condition; once the condition answers false, the listener unhooks itself so
 * later frames draw without the check.
 */
package app.splash

import android.view.View
import android.view.ViewTreeObserver

/** Whether the splash screen stays on screen. */
interface SplashWaitCondition {
    fun shouldKeepOnScreen(): Boolean
}

/** Holds the first frame back while the controller's condition keeps the splash on screen. */
class SplashPreDrawListener(private val owner: SplashScreenController, private val view: View, private val kind: Int) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Returning false cancels this frame's draw, so the check runs again on the next pre-draw
        // pass.
        if ((owner.waitCondition as SplashWaitCondition).shouldKeepOnScreen()) return false
        view.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
