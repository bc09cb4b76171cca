package t

import R.compose
import R.composeValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.serializerOrNull

// R8's names for androidx.compose.foundation as the lowered code calls it.

object b0_2 {
    /** Image(painter, contentDescription = null, modifier) */
    fun a(painter: Painter, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { Image(painter, null, modifier) }
}

object D0_2 {
    fun c(composer: Composer) = composer.composeValue { ScrollableDefaults.flingBehavior() }
}

object s_2 {
    /** Hands each value of [flow] to [onEvent] while the caller is composed. */
    fun d(flow: Flow<Any?>, key: Any?, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) =
        composer.compose { LaunchedEffect(flow, key) { flow.collect { onEvent(it) } } }
}

/** R8's merged holder: a class's serializer, or null. */
object x_2 {
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun h(klass: kotlin.reflect.KClass<*>) = klass.serializerOrNull()
}
