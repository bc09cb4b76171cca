/*
 * Builds Ktor client-plugin handlers and hook objects whose classes Ktor keeps private, by loading
 * each class by name under io.ktor.client.plugins and calling it through reflection. Every handler
 * factory funnels into ktorHandler and passes its captures in the exact order the target
 * constructor declares them, so ContentNegotiation's request and response handlers pass
 * registrations and ignored types in opposite orders. Hook objects come from their INSTANCE
 * fields, and two ClientPlugin extensions read a plugin's private configuration factory and body.
 * A class name or argument list that does not match the Ktor on the classpath fails only when the
 * call is made, as a reflection exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ads.client.plugins

import io.ktor.client.plugins.HttpRedirectConfig
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.statement.HttpResponse
import java.nio.charset.Charset
import kotlin.coroutines.Continuation

// Ktor's plugin handlers as PluginConfigurator installs them: their classes are private to Ktor's
// files, so each is built here over its captures.

/** Ktor's handler class [name] (under io.ktor.client.plugins), made with [captures] and [continuation]. */
internal fun <T> ktorHandler(name: String, continuation: Continuation<*>?, vararg captures: Any?): T {
    // single() requires exactly one declared constructor and throws with none or several; an
    // unknown name makes Class.forName throw ClassNotFoundException.
    val constructor = Class.forName("io.ktor.client.plugins.$name").declaredConstructors.single()
    // Required because neither the handler classes nor their constructors are public.
    constructor.isAccessible = true
    // The continuation always goes last, after the captures in order: captures (a, b) become
    // newInstance(a, b, continuation), and a wrong count or type throws IllegalArgumentException.
    return constructor.newInstance(*captures, continuation) as T
}

/** Ktor's object [name] (under io.ktor.client.plugins), whose class is private to its file. */
internal fun <T> ktorObject(name: String): T =
    Class.forName("io.ktor.client.plugins.$name").getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null) as T

/** Ktor's map entry (private to its file there). */
fun mapEntry(kind: Int, key: Any?, value: Any?): Map.Entry<Any?, Any?> =
    Class.forName("io.ktor.util.Entry").declaredConstructors.single().apply { isAccessible = true }
        .newInstance(key, value) as Map.Entry<Any?, Any?>

/** Kind 0 orders charsets by name, kind 1 (charset, quality) pairs by falling quality. */
class CharsetOrder(private val kind: Int) : Comparator<Any?> {
    // Kind 0 sorts names ascending; any other kind compares the second pair's quality with the
    // first's, which reverses the order: for (ISO-8859-1, 0.5) against (UTF-8, 1.0), 1.0 compareTo
    // 0.5 is positive, so UTF-8 sorts first.
    override fun compare(first: Any?, second: Any?) =
        if (kind == 0) (first as Charset).name().compareTo((second as Charset).name())
        else ((second as Pair<*, Float>).second).compareTo((first as Pair<*, Float>).second)
}

/** BodyProgress's handler of a rendered request body */
fun <T> bodyProgressRequestHandler(id: Int, continuation: Continuation<*>?): T =
    ktorHandler("BodyProgressKt\$BodyProgress\$1\$1", continuation)

/** BodyProgress's response handler */
fun <T> bodyProgressResponseHandler(id: Int, continuation: Continuation<*>?): T =
    ktorHandler("BodyProgressKt\$BodyProgress\$1\$2", continuation)

/** The default response validation */
fun <T> defaultResponseValidation(id: Int, continuation: Continuation<*>?): T =
    ktorHandler("DefaultResponseValidationKt\$addDefaultResponseValidation\$1\$1", continuation)

/** SaveBody's receive interceptor */
fun <T> saveBodyInterceptor(id: Int, continuation: Continuation<*>?, kind: Int): T =
    ktorHandler("DoubleReceivePluginKt\$SaveBody\$1\$1", continuation)

/**
 * Ktor's plugin handlers over one capture: kind 4 HttpCallValidator's send over its validators,
 * 5 HttpRedirect's send over its plugin, 6 HttpRequestLifecycle's over its plugin, 8 Logging's
 * receive over its level.
 */
fun <T> pluginHandler(capture: Any?, continuation: Continuation<*>?, kind: Int): T = when (kind) {
    // The validators list is the single capture, placed before the continuation.
    4 -> ktorHandler("HttpCallValidatorKt\$HttpCallValidator\$2\$2", continuation, capture)
    // Kind 5 needs a ClientPluginBuilder of HttpRedirectConfig; it passes the config's
    // checkHttpMethod and allowHttpsDowngrade, then the builder itself.
    5 -> (capture as ClientPluginBuilder<HttpRedirectConfig>).let {
        ktorHandler("HttpRedirectKt\$HttpRedirect\$2\$1", continuation, it.pluginConfig.checkHttpMethod, it.pluginConfig.allowHttpsDowngrade, it)
    }
    // Kind 6 passes the plugin as its only capture; every kind other than 4, 5 and 6, kind 8
    // included, takes the Logging receive branch, whose first capture is false.
    6 -> ktorHandler("HttpRequestLifecycleKt\$HttpRequestLifecycle\$1\$1", continuation, capture)
    else -> ktorHandler("logging.LoggingKt\$Logging\$2\$4", continuation, false, capture)
}

/** HttpCallValidator's request setup */
fun <T> callValidatorSetup(expectSuccess: Boolean, continuation: Continuation<*>?): T =
    ktorHandler("HttpCallValidatorKt\$HttpCallValidator\$2\$1", continuation, expectSuccess)

/** HttpCallValidator's exception handlers: kind 0 on a request error, kind 1 on a receive error */
fun <T> callValidatorExceptionHandler(handlers: List<*>, continuation: Continuation<*>?, kind: Int): T =
    ktorHandler("HttpCallValidatorKt\$HttpCallValidator\$2\$${if (kind == 0) 3 else 4}", continuation, handlers)

/** HttpPlainText's request body with the Accept-Charset header and the request charset */
fun <T> plainTextRequestHandler(acceptCharset: String, requestCharset: Charset, continuation: Continuation<*>?): T =
    ktorHandler("HttpPlainTextKt\$HttpPlainText\$2\$1", continuation, acceptCharset, requestCharset)

/** HttpPlainText's response text in the fallback charset */
fun <T> plainTextResponseHandler(fallback: Charset, continuation: Continuation<*>?): T =
    ktorHandler("HttpPlainTextKt\$HttpPlainText\$2\$2", continuation, fallback)

/** HttpTimeout's send with the request, connect and socket timeouts */
fun <T> timeoutSendHandler(request: Long?, connect: Long?, socket: Long?, continuation: Continuation<*>?): T =
    ktorHandler("HttpTimeoutKt\$HttpTimeout\$3\$1", continuation, request, connect, socket)

/** ContentNegotiation's request body handler */
fun <T> contentNegotiationRequestHandler(continuation: Continuation<*>?, plugin: ClientPluginBuilder<*>, registrations: List<*>, ignoredTypes: Set<*>): T =
    ktorHandler("contentnegotiation.ContentNegotiationKt\$ContentNegotiation\$2\$1", continuation, registrations, ignoredTypes, plugin)

/** ContentNegotiation's response body handler */
fun <T> contentNegotiationResponseHandler(continuation: Continuation<*>?, plugin: ClientPluginBuilder<*>, registrations: List<*>, ignoredTypes: Set<*>): T =
    ktorHandler("contentnegotiation.ContentNegotiationKt\$ContentNegotiation\$2\$2", continuation, ignoredTypes, registrations, plugin)

/** Logging's hooks */
internal object LoggingHooks {
    // All three hooks are read on the first access to LoggingHooks; if any lookup fails, the
    // object's initialization fails and surfaces as ExceptionInInitializerError.
    val receive: ClientHook<Any?> = ktorObject("logging.ReceiveHook")
    val response: ClientHook<Any?> = ktorObject("logging.ResponseHook")
    val send: ClientHook<Any?> = ktorObject("logging.SendHook")
}

/** Logging's send handler: the request is logged when a filter passes it, or there is none. */
fun <T> loggingSendHandler(
    filters: List<*>, logger: Logger, level: LogLevel, sanitizedHeaders: List<*>, plugin: ClientPluginBuilder<*>, continuation: Continuation<*>?,
): T = ktorHandler("logging.LoggingKt\$Logging\$2\$1", continuation, false, logger, filters, sanitizedHeaders, level, plugin)

/** Logging's response handler */
fun <T> loggingResponseHandler(level: LogLevel, sanitizedHeaders: List<*>, continuation: Continuation<*>?): T =
    ktorHandler("logging.LoggingKt\$Logging\$2\$3", continuation, false, level, sanitizedHeaders)

/** Logging's response observer */
fun loggingResponseObserver(level: LogLevel, continuation: Continuation<*>?): suspend (HttpResponse) -> Unit =
    ktorHandler("logging.LoggingKt\$Logging\$2\$responseObserver\$1\$2", continuation, level)

/** ResponseObserver's handler over its config's filter and response handler */
fun <T> responseObserverHandler(plugin: ClientPluginBuilder<*>, handler: Function2<*, *, *>, continuation: Continuation<*>?): T =
    ktorHandler(
        "observer.ResponseObserverKt\$ResponseObserver\$2\$1", continuation, (plugin.pluginConfig as ResponseObserverConfig).filter, plugin, handler,
    )

/** ResponseObserver's hook */
internal object ResponseObserverHooks {
    // Read once, on the first access to ResponseObserverHooks.
    val afterReceive: ClientHook<Any?> = ktorObject("observer.AfterReceiveHook")
}

// A plugin's configuration factory and body, private there.
private fun ClientPlugin<*>.field(name: String) =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/**
 * getDeclaredField looks only at the plugin's own runtime class, not its superclasses, so the
 * field must be declared there; the value comes back untyped.
 */
val ClientPlugin<*>.pluginCreateConfiguration: Any? get() = field("createConfiguration")
/**
 * Looked up again on every access, like the configuration factory.
 */
val ClientPlugin<*>.pluginBody: Any? get() = field("body")

/** A merged lambda whose body is not in the tree: it does nothing. */
val unknownAction: () -> Unit = {}
