package b

import android.content.res.Configuration
import android.content.res.Resources
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

// R8's names for androidx.activity's edge-to-edge: the bar style, its dark-mode test and enable.

/** SystemBarStyle.auto (the colours for light and dark mode; nightMode is R8's default mask). */
fun G_2(lightScrim: Int, darkScrim: Int, nightMode: Int, detectDarkMode: (Resources) -> Boolean) = SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)

object F_2 {
    val h: (Resources) -> Boolean = { (it.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES }
}

object p_2 {
    fun a(activity: ComponentActivity, statusBarStyle: SystemBarStyle) = activity.enableEdgeToEdge(statusBarStyle)
}
