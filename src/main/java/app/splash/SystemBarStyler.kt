/*
 * Turns the theme's light status and navigation bar attributes into appearance flags and applies
 * them through the decor's insets controller.
 */
package app.splash

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.WindowInsetsController
import app.system.SystemBarsAppearance

object SystemBarStyler {

  fun applyBarStyle(theme: Resources.Theme, decor: View) {
    applyBarAppearance(theme, decor, TypedValue())
  }

  fun applyBarAppearance(theme: Resources.Theme, decor: View, tv: TypedValue) {
    var flags = 0
    // A flag is added only when its attribute resolves to non-zero, so a light status bar alone
    // gives just APPEARANCE_LIGHT_STATUS_BARS.
    if (theme.resolveAttribute(android.R.attr.windowLightStatusBar, tv, true) && tv.data != 0) {
      flags = flags or (WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or 0)
    }
    if (theme.resolveAttribute(android.R.attr.windowLightNavigationBar, tv, true) && tv.data != 0) {
      flags = flags or (WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS or 0)
    }

    // The !! throws when the decor has no insets controller.
    val controller = decor.windowInsetsController!!
    SystemBarsAppearance.update(controller, flags)
  }
}
