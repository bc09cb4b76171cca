/*
 * Sets the light status and navigation bar flags together. The mask names both, so passing only
 * the status-bar flag turns the navigation-bar one off, and passing 0 clears both.
 */
package app.system

import android.view.WindowInsetsController

object SystemBarsAppearance {
    /** Sets the light-bar flags given and clears the others. */
    fun update(controller: WindowInsetsController, flags: Int) = controller.setSystemBarsAppearance(
        flags, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
    )
}
