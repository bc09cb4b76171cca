@file:OptIn(KoinInternalApi::class)

package n2

import R.compose
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.alert.ErrorAlert
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

/** R8's merged holder: alpha, Koin's view-model resolution, roundToIntRect and the error alert. */
object g_2 {
    fun H(modifier: Modifier, alpha: Float) = modifier.alpha(alpha)

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> F(
        vmClass: KClass<T>, store: ViewModelStore, key: String?, extras: CreationExtras, qualifier: Qualifier?, scope: Scope,
        parameters: (() -> Any?)?,
    ): T = resolveViewModel(vmClass, store, key, extras, qualifier, scope, parameters as (() -> ParametersHolder)?)

    fun G(rect: Rect): IntRect = rect.roundToIntRect()

    /** The error alert: shown while [error] is not null. */
    fun c(error: Throwable?, onDismiss: () -> Unit, composer: Composer, changed: Int) = composer.compose { ErrorAlert(error, onDismiss) }
}

val IntRect.a get() = left
val IntRect.b get() = top
val IntRect.c get() = right
val IntRect.d get() = bottom
