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

/** AppCompatDelegate's application locales: the platform's locale manager (API 33), the requested list and its lock. */
object o_2 {
    var d: androidx.core.os.LocaleListCompat? = null
    val i = Any()

    fun d(): android.app.LocaleManager? =
        org.koin.core.context.GlobalContext.getOrNull()?.get<android.content.Context>()?.getSystemService(android.app.LocaleManager::class.java)

    /** Applies the requested locales to the app. */
    fun a() = androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(d ?: androidx.core.os.LocaleListCompat.getEmptyLocaleList())
}

object m_2 {
    fun b(manager: android.app.LocaleManager, locales: android.os.LocaleList) {
        manager.applicationLocales = locales
    }
}

object l_2 {
    fun a(tags: String): android.os.LocaleList = android.os.LocaleList.forLanguageTags(tags)
}
