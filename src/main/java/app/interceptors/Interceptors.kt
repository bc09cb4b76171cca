/*
 * Adds headers to Ktor requests: Authorization from the stored user id, plus the app version and
 * device language. interceptor wraps a block on the request builder as a pipeline lambda. As a
 * suspend lambda with a receiver and one argument it has three parameters at runtime, which is why
 * each provider casts it to Function3.
 */
package app.interceptors

import app.preferences.PreferencesStorage
import app.version.AppVersion
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.util.pipeline.PipelineContext
import java.util.Locale
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import scope.ScopeProvider


private fun interceptor(block: suspend HttpRequestBuilder.() -> Unit): suspend PipelineContext<Any, HttpRequestBuilder>.(Any) -> Unit =
    { context.block() }

@Suppress("UNCHECKED_CAST")
/** Sends the signed-up user's id as the Authorization header. */
class AuthInterceptor : ScopeProvider, KoinComponent {
    /**
     * Resolved lazily by Koin on first use, so PreferencesStorage must be registered by the first
     * request, not when the interceptor is built.
     */
    private val store: PreferencesStorage by inject()

    override fun provideScope(): Function3<Any?, Any?, Any?, Any?> = interceptor {
        // A failed id lookup is dropped, so the request goes out without Authorization rather than
        // failing.
        runCatching { store.userId() }.onSuccess { header("Authorization", it) }
    } as Function3<Any?, Any?, Any?, Any?>
}

@Suppress("UNCHECKED_CAST")
/** Sends the app's version and the user's language with every request. */
class BaseRequestHeadersInterceptor(private val appVersion: AppVersion) : ScopeProvider {
    override fun provideScope(): Function3<Any?, Any?, Any?, Any?> = interceptor {
        header("App-Version", appVersion.name)
        // Read on every request, so a language change applies to the next request; a device set to
        // Canadian French sends fr-CA.
        header("Accept-Language", Locale.getDefault().toLanguageTag())
    } as Function3<Any?, Any?, Any?, Any?>
}
