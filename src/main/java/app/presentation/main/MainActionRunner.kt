package app.presentation.main

import a7.b
import android.os.Build
import i7.b
import k1.a
import com.cyrafen.secretsanta.presentation.activity.main.MainActivity
import h.l_2
import h.m_2
import h.o_2
import settings.AppLocales

internal class MainActionRunner(
    private val kind: Int,
    private val payload: Any,
) : () -> Any? {

    override fun invoke(): Any? {
        // Kind 0 resolves MainViewModel; any other kind applies the locales carried in payload.
        when (kind) {
            0 -> {
                val activity = payload as MainActivity
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                // Fails fast when Koin was never started instead of resolving from no scope.
                val koinApplication = a7.a_2.b
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope = (koinApplication.b as i7.a_2).b
                return n2.g_2.F(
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
                val locales = k1.c_2.a(request.tags)
                // On API 33 and later the language tags go to the platform; earlier versions keep
                // them in process state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val dialogListener = o_2.d()
                    if (dialogListener != null) {
                        m_2.b(dialogListener, l_2.a(locales.a.a.toLanguageTags()))
                    }
                } else {
                    // Skipped when unchanged, so no reapply happens.
                    if (locales != o_2.d) {
                        // The lock keeps storing and applying the locales together across threads.
                        synchronized(o_2.i) {
                            o_2.d = locales
                            o_2.a()
                        }
                    }
                }
            }

        }
        // Unit is returned for every kind except 0.
        return Unit
    }
}
