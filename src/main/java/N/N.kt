package N

import R.compose
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** R8's name for material3's Scaffold, as the lowered screens call it (top bar and body given). */
object a2_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Any?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, insets: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        Scaffold(
            topBar = (topBar ?: {}) as @Composable () -> Unit,
            content = { padding -> (content as androidx.compose.runtime.internal.ComposableLambda).invoke(padding, currentComposer, 0) },
        )
    }
}

/** R8's name for the date picker's state (the date part of the date-and-time alert). */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
typealias W0_2 = androidx.compose.material3.DatePickerState
