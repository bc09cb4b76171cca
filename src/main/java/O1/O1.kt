package O1

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

/** R8's names for NavGraph and NavDestination, and the start-destination step. */
typealias B_2 = NavGraph
typealias y_2 = NavDestination

object b_2 {
    val q: (NavDestination) -> NavDestination? = { if (it is NavGraph) it.findNode(it.startDestinationId) else null }
}
