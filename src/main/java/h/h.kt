package h

import R.compose
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.alert.DateTimeAlert
import org.koin.viewmodel.defaultExtras

/** R8's merged holder: rotate, Koin's default extras and the date-and-time alert. */
object a_2 {
    fun J(modifier: Modifier, degrees: Float) = modifier.rotate(degrees)
    fun s(owner: ViewModelStoreOwner) = defaultExtras(owner)

    /** The date-and-time alert: shown while [show], starting at [millis]. */
    fun c(show: Boolean, millis: Long, onDateSelected: (Any?) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { DateTimeAlert(show, millis, { onDateSelected(it) }, onDismiss) }
}
