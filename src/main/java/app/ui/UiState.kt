/*
 * Reads a string resource through a Composer that the caller holds, by handing the composable
 * lookup to composeValue.
 */
package app.ui

import app.compat.composeValue
import androidx.compose.runtime.Composer

/** String resources for lowered composable lambdas. */
object UiState {
    fun stringResource(id: Int, composer: Composer): String = composer.composeValue { androidx.compose.ui.res.stringResource(id) }
}
