/*
 * Builds one callback object whose behaviour is fixed by caseIndex at construction. Case 0
 * registers the app's navigation graph on a NavGraphBuilder: one top-level destination and four
 * nested graphs (Login, Main, Account, Groups). Cases 1 and 2 set pop options on a
 * NavOptionsBuilder. Every other index navigates with a String argument. The caller must pass the
 * argument type that the chosen case casts to, and the result is always Unit.
 */
package app.nav.routes

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.cyrafen.secretsanta.presentation.navigation.AppNavigationContent
import com.cyrafen.secretsanta.presentation.navigation.NavigationItem
import app.presentation.screens.AvatarScreenContent
import app.presentation.screens.BackHandlerContent
import app.presentation.screens.GroupDetailsContent
import app.presentation.screens.GroupEditContent
import app.presentation.screens.GroupResultContent
import app.presentation.screens.GroupsInviteScreen
import app.presentation.screens.HomeScreenContent
import app.presentation.screens.LoginAvatarScreen
import app.presentation.screens.LoginGiftScreen
import app.presentation.screens.LoginLocaleScreen
import app.presentation.screens.LoginNameScreen
import app.presentation.screens.MainHomeScreen
import app.presentation.screens.TopBarContent

// One class for several navigation callbacks; caseIndex picks which one this instance runs.
class NavigationGraphLambda(
    private val navController: NavController,
    private val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Each case casts p1 to its own type, so a wrong argument type throws ClassCastException. Any
     * index other than 0 to 9, including negative ones, falls to the else branch rather than being
     * rejected.
     */
    override fun invoke(p1 : Any?) : Any? {
        when (caseIndex) {
            0 -> {
                val builder = p1 as NavGraphBuilder
                // AfterSplash is registered on the root graph, outside every nested graph. The
                // AppNavigationContent instance is called as a function with the
                // AnimatedContentScope receiver and the back stack entry.
                builder.composable<NavigationItem.AfterSplash> {
                    AppNavigationContent(navController)(this, it)
                }

                // Navigating to a Graph type opens its startDestination, so going to Login.Graph
                // lands on Login.Name.
                builder.navigation<NavigationItem.Login.Graph>(
                    startDestination = NavigationItem.Login.Name
                ) {

                    // Rebinding builder to the nested builder makes the following composable calls
                    // register inside the Login graph instead of on the root.
                    val builder = this
                    builder.composable<NavigationItem.Login.Name> {
                        // The lambda runs when the destination's content is composed, so a new
                        // screen object is created there rather than once at graph setup.
                        LoginNameScreen(navController).compose(this, it)
                    }

                    builder.composable<NavigationItem.Login.Avatar> {
                        LoginAvatarScreen(navController).compose(this, it)
                    }

                    builder.composable<NavigationItem.Login.Gift> {
                        LoginGiftScreen(navController).compose(this, it)
                    }

                    builder.composable<NavigationItem.Login.Locale> {
                        LoginLocaleScreen(navController).compose(this, it)
                    }
                }

                // The Main graph has a single destination, so Main.Graph and Main.Home both lead
                // to the same screen.
                builder.navigation<NavigationItem.Main.Graph>(
                    startDestination = NavigationItem.Main.Home
                ) {

                    val builder = this
                    builder.composable<NavigationItem.Main.Home> {
                        MainHomeScreen(navController).compose(this, it)
                    }
                }

                // PersonalData is the entry point of the Account graph. Avatar and Locale are
                // reached only by navigating to them directly.
                builder.navigation<NavigationItem.Account.Graph>(
                    startDestination = NavigationItem.Account.PersonalData
                ) {

                    val builder = this
                    builder.composable<NavigationItem.Account.PersonalData> {
                        HomeScreenContent(navController).compose(this, it)
                    }

                    builder.composable<NavigationItem.Account.Avatar> {
                        AvatarScreenContent(navController).compose(this, it)
                    }

                    builder.composable<NavigationItem.Account.Locale> {
                        BackHandlerContent(navController).compose(this, it)
                    }
                }

                builder.navigation<NavigationItem.Groups.Graph>(
                    startDestination = NavigationItem.Groups.Create
                ) {

                    val builder = this
                    builder.composable<NavigationItem.Groups.Create> {
                        TopBarContent(navController).compose(this, it)
                    }

                    // Groups.Group is the destination opened by the else branch below.
                    builder.composable<NavigationItem.Groups.Group> {
                        GroupDetailsContent(navController).compose(this, it)
                    }

                    builder.composable<NavigationItem.Groups.Edit> {
                        GroupEditContent(navController).compose(this, it)
                    }

                    builder.composable<NavigationItem.Groups.Result> {
                        GroupResultContent(navController).compose(this, it)
                    }

                    builder.composable<NavigationItem.Groups.Invite> {
                        GroupsInviteScreen(navController).compose(this, it)
                    }
                }
            }

            1 -> {
                p1 as NavOptionsBuilder
                // Popping up to the graph's own id with inclusive removes every entry, root
                // included, so the next destination becomes the only entry. saveState keeps the
                // popped entries' state so it can be restored later.
                p1.popUpTo(navController.graph.id) {
                    inclusive = true
                    saveState = true
                }
            }

            2 -> {
                p1 as NavOptionsBuilder
                // This does the same full pop as case 1 but without saveState, so the state of the
                // removed entries is discarded.
                p1.popUpTo(navController.graph.id) {
                    inclusive = true
                }
            }

            3 -> {
                val avatarId = p1 as String
                // The id travels as a route argument. Case 4 later sends the chosen id back to the
                // entry below.
                navController.navigate(NavigationItem.Account.Avatar(avatarId))
            }

            4 -> {
                // The avatar id is written under the "avatar" key of the entry below before the pop,
                // so the screen that opened the avatar choice reads it. The !! throws if no entry
                // lies below the current one.
                val id = p1 as String
                navController.previousBackStackEntry!!.savedStateHandle["avatar"] = id
                // Go back to the screen that receives the chosen avatar id.
                navController.popBackStack()
            }

            5 -> {
                val groupId = p1 as String
                // Cases 5 to 7 each take a group id and open the edit, result or invite screen of
                // the Groups graph for that group.
                navController.navigate(NavigationItem.Groups.Edit(groupId))
            }

            6 -> {
                val groupId = p1 as String
                navController.navigate(NavigationItem.Groups.Result(groupId))
            }

            7 -> {
                val groupId = p1 as String
                navController.navigate(NavigationItem.Groups.Invite(groupId))
            }

            8 -> {
                val it = p1 as String
                // Cases 8 and 9 move through the Login graph, passing the string as the route
                // argument of Login.Avatar or Login.Gift.
                navController.navigate(NavigationItem.Login.Avatar(it))
            }

            9 -> {
                val builderId = p1 as String
                navController.navigate(NavigationItem.Login.Gift(builderId))
            }

            else -> {
                val it = p1 as String
                // This branch catches every caseIndex not matched above, for example 10 or -1, and
                // opens that group.
                navController.navigate(NavigationItem.Groups.Group(it))
            }
        }
        // Unit is returned for every case, so callers get no result back from navigate or
        // popBackStack.
        return Unit
    }
}
