package Z

import R.composeValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda

/** R8's name for rememberComposableLambda. */
object f {
    fun b(key: Int, block: Any, composer: Composer) = composer.composeValue { rememberComposableLambda(key, true, block) }
}
