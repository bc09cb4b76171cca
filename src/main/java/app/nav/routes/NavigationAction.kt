/*
 * Turns an integer tag into one navigation call on the given controller, so a screen can hold a
 * plain no-argument callback. The tag chooses one of three actions: popping with navigateUp,
 * opening a route, or opening a route with options built from NavigationGraphLambda or
 * ConfigurationLambda.
 */
package app.nav.routes

import androidx.navigation.NavController
import app.di.ConfigurationLambda
import app.nav.options.buildNavOptions
import com.cyrafen.secretsanta.presentation.navigation.NavigationItem

class NavigationAction(private val navController: NavController, private val tag: Int) : () -> Unit {

    override fun invoke() {
        // Any tag outside 0 to 16, negative ones included, falls to else. For example, tag 17
        // opens Account.PersonalData.
        when (tag) {

            0 -> navController.navigate(
                NavigationItem.Login.Graph,
                buildNavOptions(NavigationGraphLambda(navController, 1))
            )

            1 -> navController.navigate(
                NavigationItem.Main.Home,
                buildNavOptions(NavigationGraphLambda(navController, 2))
            )

            // Tags 2, 4 to 10, 12, 14 and 15 all pop back one destination.
            2 -> navController.navigateUp()
            3 -> navController.navigate(NavigationItem.Account.Locale)
            4 -> navController.navigateUp()
            5 -> navController.navigateUp()

            6 -> navController.navigateUp()
            7 -> navController.navigateUp()
            8 -> navController.navigateUp()
            9 -> navController.navigateUp()
            10 -> navController.navigateUp()

            11 -> navController.navigate(NavigationItem.Login.Locale)
            12 -> navController.navigateUp()
            13 -> navController.navigate(
                NavigationItem.Main.Home,
                buildNavOptions(ConfigurationLambda(21))
            )
            14 -> navController.navigateUp()
            15 -> navController.navigateUp()

            16 -> navController.navigate(NavigationItem.Groups.Create)

            else -> navController.navigate(NavigationItem.Account.PersonalData)
        }
    }
}
