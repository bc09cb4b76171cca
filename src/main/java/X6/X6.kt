package X6

import R.composeValue
import androidx.compose.runtime.Composer
import org.koin.compose.currentKoinScope

/** R8's name for Koin's currentKoinScope(). */
object a_2 {
    fun a(composer: Composer) = composer.composeValue { currentKoinScope() }
}
