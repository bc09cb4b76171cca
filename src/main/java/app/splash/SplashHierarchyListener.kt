package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.cyrafen.secretsanta.presentation.activity.main.MainActivity

class SplashHierarchyListener(
    val owner: SplashScreenController,
    val activity: MainActivity,
): ViewGroup.OnHierarchyChangeListener {

    /**
     * Only SplashScreenView children count; other added views leave state untouched.
     */
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is SplashScreenView) {
            // A fresh empty insets object, so an identity check shows whether the root view
            // returned different insets.
            val systemWindowInsets = WindowInsets.Builder().build()
            val mutableBounds = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            val newInsets = child.getRootView().computeSystemWindowInsets(systemWindowInsets, mutableBounds)
            owner.run {
                // The root view fits system windows if it changed the insets or the bounds
                decorFitsSystemWindows = newInsets !== systemWindowInsets || !mutableBounds.isEmpty()
            }
            // Only the first splash view is needed, so stop listening
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }
    /**
     * Removals need no handling.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) { }
}
