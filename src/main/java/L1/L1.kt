package L1

import R.composeValue
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** R8's name for LocalViewModelStoreOwner.current. */
object b_2 {
    fun a(composer: Composer) = composer.composeValue { LocalViewModelStoreOwner.current }
}
