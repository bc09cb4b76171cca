/*
 * Reads one string resource inside a replace group keyed by key, for callers that hold a Composer.
 */
package app.util

import androidx.compose.runtime.Composer

/** A string resource read in a replace group of its own, for the Java renderers. */
object StringResources {
    @JvmStatic
    fun renderTitle(composer: Composer, key: Int, id: Int, sameComposer: Composer, flag: Boolean): String {
        // The start and end calls must pair up; the read sits between them so its slots belong to
        // this group.
        composer.startReplaceGroup(key)
        val text = app.ui.UiState.stringResource(id, composer)
        composer.endReplaceGroup()
        return text
    }
}
