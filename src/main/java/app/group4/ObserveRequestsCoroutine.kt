/*
 * Feeds Links.requests to collector kind 0, which joins by link.
 */
package app.group4

import app.link.Links

suspend fun GroupViewModel.observeRequests() {
    Links.requests.collect(UiStateCollector(this, 0))
}
