/*
 * Runs one of two actions selected by kind. Kind 0 resolves the activity's MainViewModel from
 * Koin's root scope, using the activity's ViewModel store and creation extras. Any other kind
 * applies the given locale tags as the app's locales, through the platform locale manager on API
 * 33 and later, or through AppCompatDelegate on older versions.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.presentation.main

import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.cyrafen.secretsanta.presentation.activity.main.MainActivity
import org.koin.core.context.GlobalContext
import org.koin.viewmodel.resolveViewModel
import settings.AppLocales

internal class MainActionRunner(
    private val kind: Int,
    private val payload: Any,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = payload as MainActivity
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val koinApplication = GlobalContext.getOrNull()
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope = koinApplication.scopeRegistry.rootScope
                return resolveViewModel(
                    MainViewModel::class,
                    viewModelStore,
                    null,
                    defaultViewModelCreationExtras,
                    null,
                    rootScope,
                    null,
                )
            }

            else -> {
                val request = payload as AppLocales
                // LocaleListCompat is built first, then converted back to tags for the platform
                // LocaleList.
                val locales = LocaleListCompat.forLanguageTags(request.tags)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val localeManager = ApplicationLocales.localeManager()
                    // Without a Context in Koin or a locale service, the request is dropped.
                    if (localeManager != null) {
                        localeManager.applicationLocales = LocaleList.forLanguageTags(locales.toLanguageTags())
                    }
                } else {
                    // A list equal to the last request skips AppCompatDelegate entirely; the
                    // update happens under the lock.
                    if (locales != ApplicationLocales.requested) {
                        synchronized(ApplicationLocales.lock) {
                            ApplicationLocales.requested = locales
                            ApplicationLocales.apply()
                        }
                    }
                }
            }

        }
        // The locale branch yields Unit.
        return Unit
    }
}

/** AppCompatDelegate's application locales: the platform's locale manager (API 33), the requested list and its lock. */
private object ApplicationLocales {
    /**
     * Null until the first request; apply then falls back to an empty list.
     */
    var requested: LocaleListCompat? = null
    val lock = Any()

    fun localeManager(): LocaleManager? =
        GlobalContext.getOrNull()?.get<android.content.Context>()?.getSystemService(LocaleManager::class.java)

    /** Applies the requested locales to the app. */
    fun apply() = AppCompatDelegate.setApplicationLocales(requested ?: LocaleListCompat.getEmptyLocaleList())
}
