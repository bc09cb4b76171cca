package app.nav.options

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

/** Nav options built by the given lambda (NavigationGraphLambda's or ConfigurationLambda's). */
@Suppress("UNCHECKED_CAST")
fun buildNavOptions(block: (Any?) -> Any?): NavOptions = navOptions(block as NavOptionsBuilder.() -> Unit)
