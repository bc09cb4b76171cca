package androidx.compose.ui.viewinterop

import R.compose
import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** R8's name for AndroidView(factory, modifier, update). */
object a_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(factory: (Any?) -> Any?, modifier: Modifier?, update: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.compose(changed) {
            AndroidView(factory as (Context) -> View, modifier ?: Modifier, update as (View) -> Unit)
        }
}
