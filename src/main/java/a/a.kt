package a

import R.composeValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** R8's merged holder: a StateFlow collected as State. */
object a_2 {
    fun <T> Z(flow: StateFlow<T>, composer: Composer): State<T> = composer.composeValue { flow.collectAsState() }
}
