/*
 * Finds the Activity behind the composition's LocalContext by unwrapping ContextWrapper layers
 * through baseContext, and returns null if none is found.
 */
package app.ui.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.platform.LocalContext

object FindActivity : (CompositionLocalAccessorScope) -> Activity? {
    override fun invoke(scope: CompositionLocalAccessorScope): Activity? {
        var context: Context = with(scope) { LocalContext.currentValue }
        // For example, a theme wrapper around an Activity is unwrapped in one step.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return context as? Activity
    }
}
