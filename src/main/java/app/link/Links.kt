/*
 * Holds at most one pending join link in a state flow; a new link replaces one not yet handled,
 * and readers see only the latest.
 */
package app.link

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A join link opened in the app; url is the group's code. */
data class LinkAction(val url: String)

/** The join link waiting for the home screen, set when the activity is opened by one. */
object Links {
    val pending = MutableStateFlow<LinkAction?>(null)
    val requests: StateFlow<LinkAction?> = pending
}
