package app.compat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The lowered screens of CompatUtils.kt in their composable form. */
object CompatUtils {
    /** The create-group screen. */
    @Composable
    fun NavHostScreen(viewModel: app.creategroup.CreateGroupViewModel?, navigateBack: () -> Unit) =
        app.compat.NavHostScreen(viewModel, navigateBack, currentComposer, 0)
}
