/*
 * Abstract base for edit-group inputs; its companion gives Java callers a static string lookup.
 */
package app.base

/** An input of the edit-group screen (the Java actions of app.settings extend it). */
abstract class AvatarAction {
    companion object {
        /** A string resource, for the Java renderers' lowered calls. */
        @JvmStatic
        fun stringResource(id: Int, composer: androidx.compose.runtime.Composer): String = app.ui.UiState.stringResource(id, composer)
    }
}
