@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "UNCHECKED_CAST")

package j5

import f5.ktorHandler
import f5.ktorObject
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation

// R8's names for Ktor's logging: its config, logger, level, hooks and handlers (with the response
// observer's, merged with them).

typealias h_2 = Logger
fun i(): Logger = Logger.DEFAULT

internal typealias k_2 = LoggingConfig
internal val k_2.a get() = filters
internal val k_2.b get() = sanitizedHeaders
val k_2.c: Logger? get() = logger
val k_2.d: LogLevel get() = level

/** Whether the level logs bodies */
val LogLevel.d: Boolean get() = body

internal object w_2 {
    val b: ClientHook<Any?> = ktorObject("logging.ReceiveHook")
    val c: ClientHook<Any?> = ktorObject("logging.ResponseHook")
    val d: ClientHook<Any?> = ktorObject("logging.SendHook")
}

/** Logging's send handler: the request is logged when a filter passes it, or there is none. */
fun <T> m_2(
    filters: List<*>, logger: Logger, level: LogLevel, sanitizedHeaders: List<*>, plugin: ClientPluginBuilder<*>, continuation: Continuation<*>?,
): T = ktorHandler("logging.LoggingKt\$Logging\$2\$1", continuation, false, logger, filters, sanitizedHeaders, level, plugin)

/** ResponseObserver's handler over its config's filter and response handler */
fun <T> m_2(plugin: ClientPluginBuilder<*>, handler: Function2<*, *, *>, continuation: Continuation<*>?): T =
    ktorHandler(
        "observer.ResponseObserverKt\$ResponseObserver\$2\$1", continuation, (plugin.pluginConfig as ResponseObserverConfig).filter, plugin, handler,
    )

/** Logging's response observer */
fun o_2(level: LogLevel, continuation: Continuation<*>?): suspend (HttpResponse) -> Unit =
    ktorHandler("logging.LoggingKt\$Logging\$2\$responseObserver\$1\$2", continuation, level)
