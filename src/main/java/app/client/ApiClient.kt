/*
 * Builds the app's OkHttp-backed Ktor client, then adds each scope provider's interceptor to the
 * request pipeline.
 */
package app.client

import app.network.config.HttpClientSetup
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.util.pipeline.PipelineInterceptor
import scope.ScopeProvider

/** The app's Ktor client: HttpClientSetup's configuration, then each interceptor on every request. */
class ApiClient(vararg interceptors: ScopeProvider) {
    @Suppress("UNCHECKED_CAST")
    val service: HttpClient = HttpClient(OkHttp) { HttpClientSetup(this@ApiClient, 0)(this) }.apply {
        for (interceptor in interceptors) {
            // All go in at the Before phase in argument order, so the first provider's interceptor
            // runs first on every request.
            requestPipeline.intercept(HttpRequestPipeline.Before, interceptor.provideScope() as PipelineInterceptor<Any, HttpRequestBuilder>)
        }
    }
}
