package app.splash

import android.view.View
import android.view.ViewTreeObserver

/** Whether the splash screen stays on screen. */
interface SplashWaitCondition {
    fun shouldKeepOnScreen(): Boolean
}

/** R8's name for the keep-on-screen condition (b: shouldKeepOnScreen). */
interface g_2 : SplashWaitCondition {
    fun b(): Boolean

    override fun shouldKeepOnScreen() = b()
}

/** Holds the first frame back while the controller's condition keeps the splash on screen. */
class SplashPreDrawListener(private val owner: SplashScreenController, private val view: View, private val kind: Int) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if ((owner.waitCondition as SplashWaitCondition).shouldKeepOnScreen()) return false
        view.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
