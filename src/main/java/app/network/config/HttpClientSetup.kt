/*
 * Configures a Ktor client on the OkHttp engine, with the tag choosing which configuration block
 * this instance fills in. Tag 0 sets up the whole client and hands tag 1 and tag 2 instances of
 * this class to the default-request and logging plugins, passing the same owner along.
 */
package app.network.config

import app.di.ConfigurationLambda
import app.client.ApiClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig

@Suppress("UNCHECKED_CAST")
class HttpClientSetup(private val owner: ApiClient, private val tag: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (tag) {
            // Each branch casts p1 to the receiver its block expects, and an argument of another
            // class throws ClassCastException.
            0 -> with(p1 as HttpClientConfig<OkHttpConfig>) {
                defaultRequest(HttpClientSetup(owner, 1))
                engine(ConfigurationLambda(16) as OkHttpConfig.() -> Unit)
                install(ContentNegotiation, ConfigurationLambda(17) as ContentNegotiationConfig.() -> Unit)
                install(Logging, HttpClientSetup(owner, 2))
                // With Resources, requests can be built from typed resource classes, which resolve
                // against the default URL set in tag 1.
                install(Resources, ConfigurationLambda(9) as io.ktor.resources.Resources.Configuration.() -> Unit)
            }

            1 -> with(p1 as DefaultRequest.DefaultRequestBuilder) {
                // The trailing slash makes relative paths resolve under api/ rather than replacing
                // its last segment. The system property api.url points the app at another server.
                url(System.getProperty("api.url", "https://api.service.example/ru/api/"))
            }

            else -> with(p1 as LoggingConfig) {
                logger = Logger.DEFAULT
                // Logging is installed, but LogLevel.NONE keeps it from writing anything.
                level = LogLevel.NONE
            }
        }
    }
}
