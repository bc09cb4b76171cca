/*
 * One-shot layout listener: once the view is attached, it keeps the splash on screen through the
 * host or hands it to the pending exit listener.
 */
package app.splash

import android.view.View
import app.compat.ActivityDelegate
import app.presentation.main.AuthStateObserver
import app.compat.SplashScreenViewProvider

class LayoutChangeStarter(
    val host: ActivityDelegate,
    val holder: SplashScreenViewProvider,
    ) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (!view.isAttachedToWindow) return
        // Removed at once, so later layouts never repeat the hand-off.
        view.removeOnLayoutChangeListener(this)
        if ((host.waitCondition as SplashWaitCondition).shouldKeepOnScreen()) {
            host.viewProvider = holder
        } else {
            (host.exitListener as AuthStateObserver?)?.let { callback ->
                host.exitListener = null
                holder.viewImpl.splashScreenView().postOnAnimation {
                    callback.handleResult(holder)
                }
            }
        }
    }
}
