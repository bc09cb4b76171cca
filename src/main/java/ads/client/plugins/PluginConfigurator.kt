/*
 * Dispatches on kind to one of many small callbacks. Branches that receive a ClientPluginBuilder
 * read the plugin's typed config once and register hook handlers built from values taken from it
 * at that moment. Other branches change a config or builder in place, and the rest map a single
 * value to another. Side-effect branches return Unit, while mapping branches return their result.
 * Most branches start by casting value to the type they expect, so a value of the wrong type
 * throws ClassCastException before anything is registered or changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ads.client.plugins

import androidx.compose.ui.focus.FocusProperties
import com.yandex.mobile.ads.common.ImpressionData
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.AfterReceiveHook
import io.ktor.client.plugins.AfterRenderHook
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpPlainTextConfig
import io.ktor.client.plugins.HttpRedirectConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.ReceiveError
import io.ktor.client.plugins.RenderRequestHook
import io.ktor.client.plugins.RequestError
import io.ktor.client.plugins.SaveBodyPluginConfig
import io.ktor.client.plugins.SetupRequestContext
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.ClientPluginInstance
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.SetupRequest
import io.ktor.client.plugins.api.TransformRequestBodyHook
import io.ktor.client.plugins.api.TransformResponseBodyHook
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.isSaved
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.util.AttributeKey
import io.ktor.util.CaseInsensitiveString
import io.ktor.util.caseInsensitive
import io.ktor.utils.io.charsets.name
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializerOrNull

/**
 * Runs one of several plugin-setup and mapping callbacks, selected by [kind].
 */
class PluginConfigurator(val kind: Int) : (Any?) -> Any? {

    /**
     * Whatever config is passed, the instance gets kind 2, the branch that sets up an
     * HttpCallValidatorConfig.
     */
    constructor(config: HttpClientConfig<*>) : this(2)

    override fun invoke(value: Any?): Any? {
        // The when is an expression, so each branch's last expression is what invoke returns.
        return when (kind) {
            0 -> {
                // Only the type is checked; nothing else happens.
                value as ImpressionData?
                Unit
            }
            1 -> {
                val plugin = value as ClientPluginBuilder<*>
                // The request-side handler goes on AfterRenderHook and the response-side handler
                // on AfterReceiveHook.
                plugin.on(AfterRenderHook, bodyProgressRequestHandler(3, null))
                plugin.on(AfterReceiveHook, bodyProgressResponseHandler(2, null))
                Unit
            }
            2 -> {
                val validator = value as HttpCallValidatorConfig
                validator.expectSuccess = false
                // The validator is appended after any validators already in the list.
                validator.responseValidators.add(defaultResponseValidation(2, null))
                Unit
            }
            3 -> {
                val plugin = value as ClientPluginBuilder<*>
                plugin.pluginConfig as SaveBodyPluginConfig
                val interceptors = plugin.client.receivePipeline
                interceptors.intercept(HttpReceivePipeline.Before, saveBodyInterceptor(3, null, 4))
                Unit
            }
            4 -> {
                val plugin = value as ClientPluginBuilder<*>
                val config = plugin.pluginConfig as HttpCallValidatorConfig
                // reversed() makes new lists, so validators or handlers added to the config after
                // installation are not seen. The handlers receive the last-registered entry first.
                val validators = config.responseValidators.reversed()
                val exceptionHandlers = config.responseExceptionHandlers.reversed()
                val expectSuccess = config.expectSuccess
                plugin.on(SetupRequest, callValidatorSetup(expectSuccess, null))
                plugin.on(Send, pluginHandler(validators, null, 4))
                // Both error hooks share one handler list; the trailing 0 or 1 picks the
                // request-error or receive-error variant.
                plugin.on(RequestError, callValidatorExceptionHandler(exceptionHandlers, null, 0))
                plugin.on(ReceiveError, callValidatorExceptionHandler(exceptionHandlers, null, 1))
                Unit
            }
            5 -> {
                val plugin = value as ClientPluginBuilder<*>
                val config = plugin.pluginConfig as HttpPlainTextConfig
                // Entries that have a quality become pairs of charset and quality, ordered by
                // CharsetOrder(1).
                val weighted = config.charsetQuality.toList().sortedWith(CharsetOrder(1))
                val unweighted = ArrayList<Any?>()
                for (item in config.charsets) {
                    val charset = item as Charset
                    // A charset listed in charsetQuality is emitted only once, in its weighted
                    // form.
                    if (!config.charsetQuality.containsKey(charset)) {
                        unweighted.add(item)
                    }
                }
                val sorted = unweighted.sortedWith(CharsetOrder(0))
                // Plain charsets first, then the weighted ones as "name;q=value", comma separated.
                val builder = StringBuilder()
                for (item in sorted) {
                    val charset = item as Charset
                    if (builder.length > 0) {
                        builder.append(",")
                    }
                    builder.append(charset.name)
                }
                for (item in weighted) {
                    val pair = item as Pair<*, *>
                    val charset = pair.first as Charset
                    val quality = (pair.second as Number).toFloat()
                    if (builder.length > 0) {
                        builder.append(",")
                    }
                    val d = quality.toDouble()
                    // A quality outside 0 to 1 throws, and so does NaN, because it fails both
                    // comparisons.
                    if (!(0.0 <= d) || !(d <= 1.0)) {
                        throw IllegalStateException("Check failed.")
                    }
                    // The quality is scaled by 100 through roundToInt and divided by 100.0, so a
                    // rounded 46 appends ";q=0.46".
                    val rounded = (100 * quality).roundToInt() / 100.0
                    // For example, charsets {UTF-8} with quality {ISO-8859-1 to 0.5f} produce
                    // "UTF-8,ISO-8859-1;q=0.5".
                    builder.append(charset.name + ";q=" + rounded)
                }
                val length = builder.length
                val fallback = config.responseCharsetFallback
                // When there are no charsets at all, the header holds only the fallback config.responseCharsetFallback.
                if (length == 0) {
                    // Only the fallback's name is appended, with no quality.
                    builder.append(fallback.name)
                }
                val header = builder.toString()
                // The request charset is the first plain charset, else the first weighted one,
                // else Charsets.UTF_8.
                var requestCharset = sorted.firstOrNull() as Charset?
                if (requestCharset == null) {
                    val first = weighted.firstOrNull() as Pair<*, *>?
                    requestCharset = if (first != null) {
                        first.first as Charset?
                    } else {
                        null
                    }
                    if (requestCharset == null) {
                        requestCharset = Charsets.UTF_8
                    }
                }
                // The header and request charset are computed once here, so later config changes
                // do not reach the handlers.
                plugin.on(RenderRequestHook, plainTextRequestHandler(header, requestCharset, null))
                plugin.on(TransformResponseBodyHook, plainTextResponseHandler(fallback, null))
                Unit
            }
            6 -> {
                val plugin = value as ClientPluginBuilder<*>
                plugin.pluginConfig as HttpRedirectConfig
                // The cast only checks that the config is an HttpRedirectConfig; the handler
                // receives the builder itself.
                plugin.on(Send, pluginHandler(plugin, null, 5))
                Unit
            }
            7 -> {
                val plugin = value as ClientPluginBuilder<*>
                plugin.on(SetupRequestContext, pluginHandler(plugin, null, 6))
                Unit
            }
            8 -> {
                val plugin = value as ClientPluginBuilder<*>
                val config = plugin.pluginConfig as HttpTimeoutConfig
                val requestTimeout = config.requestTimeoutMillis
                val connectTimeout = config.connectTimeoutMillis
                val socketTimeout = config.socketTimeoutMillis
                // The three timeout values are read at install time and passed to the Send
                // handler.
                plugin.on(Send, timeoutSendHandler(requestTimeout, connectTimeout, socketTimeout, null))
                Unit
            }
            9 -> {
                // A null value throws NullPointerException before unknownAction is invoked.
                value!!
                unknownAction.invoke()
            }
            10 -> {
                val sequence = value as Sequence<*>
                // Only an iterator is returned, so the sequence is not consumed here.
                sequence.iterator()
            }
            // The value is returned unchanged, including null.
            11 -> value
            // This returns a Boolean rather than Unit.
            12 -> value == null
            13 -> {
                val plugin = value as ClientPluginBuilder<*>
                val config = plugin.pluginConfig as ContentNegotiationConfig
                val list = config.registrations
                val set = config.ignoredTypes
                // Both body hooks receive the same registrations list and ignored-types set.
                plugin.on(TransformRequestBodyHook, contentNegotiationRequestHandler(null, plugin, list, set))
                plugin.on(TransformResponseBodyHook, contentNegotiationResponseHandler(null, plugin, list, set))
                Unit
            }
            14 -> {
                val item = value as ContentNegotiationConfig.ConverterRegistration
                // The result is the converter's toString text.
                item.converter.toString()
            }
            15 -> {
                val properties = value as FocusProperties
                // The focus properties are changed in place.
                properties.canFocus = false
                Unit
            }
            16 -> {
                // Only the type is checked; a null value fails the cast.
                value as String
                Unit
            }
            17 -> {
                val plugin = value as ClientPluginBuilder<*>
                val config = plugin.pluginConfig as LoggingConfig
                var logger: Logger? = config.logger
                // When config.logger is null, Logger.DEFAULT is used.
                if (logger == null) {
                    logger = Logger.DEFAULT
                }
                val level = config.level
                val filters = config.filters
                val sanitizedHeaders = config.sanitizedHeaders
                // The send, response and receive handlers all get the resolved logger or level
                // values read once here.
                plugin.on(LoggingHooks.send, loggingSendHandler(filters, logger, level, sanitizedHeaders, plugin, null))
                plugin.on(LoggingHooks.response, loggingResponseHandler(level, sanitizedHeaders, null))
                // The receive handler gets only the level, through the generic pluginHandler with
                // variant 8.
                plugin.on(LoggingHooks.receive, pluginHandler(level, null, 8))
                // The extra hook is installed only when level.body is true: the config built by
                // hook.pluginCreateConfiguration gets the handler, and then the hook is installed
                // on plugin.client.
                if (level.body) {
                    val handler = loggingResponseObserver(level, null)
                    val hook = ResponseObserver as ClientPlugin<Any>
                    // A fresh ResponseObserverConfig is made from the plugin's own factory rather
                    // than taken from the client config.
                    val prepared = (hook.pluginCreateConfiguration as () -> Any?).invoke()
                    val hookConfig = prepared as ResponseObserverConfig
                    hookConfig.responseHandler = handler
                    // Ktor 3 logs a saved body itself, so its observer takes only the others.
                    hookConfig.filter { !it.response.isSaved }
                    val install = hook.pluginBody as (Any?) -> Any?
                    val key = hook.key as AttributeKey<*>
                    // The instance pairs the observer's key, the prepared config and its install
                    // body before it is installed on the client.
                    val instance = ClientPluginInstance(
                        key as AttributeKey<ClientPluginInstance<Any>>, prepared, install as (ClientPluginBuilder<Any>) -> Unit,
                    )
                    hook.install(instance, plugin.client)
                }
                Unit
            }
            18 -> {
                // A null value fails this cast to a non-null type; otherwise nothing happens.
                value as Any
                Unit
            }
            19 -> {
                val plugin = value as ClientPluginBuilder<*>
                val handler = (plugin.pluginConfig as ResponseObserverConfig).responseHandler
                // The observer config's responseHandler is cast to a two-argument function before
                // being handed to the afterReceive handler.
                plugin.on(ResponseObserverHooks.afterReceive, responseObserverHandler(plugin, handler as Function2<*, *, *>, null))
                Unit
            }
            20 -> {
                // This returns the element only when it is a CoroutineDispatcher, and null otherwise.
                val element = value as CoroutineContext.Element?
                if (element is CoroutineDispatcher) element else null
            }
            21 -> {
                val pair = value as Pair<*, *>
                val name = pair.first as String?
                val parameter = pair.second
                // For example, ("charset", "utf-8") gives "charset=utf-8". A null second element
                // returns the first element alone, which may itself be null.
                if (parameter != null) name + "=" + parameter else name
            }
            22 -> {
                val klass = value as KClass<*>
                // serializerOrNull is tried first; PolymorphicSerializer is used only when klass.isInterface() holds,
                // and otherwise the result is null.
                klass.serializerOrNull() ?: if (klass.isInterface()) PolymorphicSerializer(klass as KClass<Any>) else null
            }
            23 -> {
                val klass = value as KClass<*>
                // This repeats the kind 22 lookup, then wraps the result.
                var serializer: KSerializer<*>? = klass.serializerOrNull()
                if (serializer == null) {
                    serializer = if (klass.isInterface()) {
                        PolymorphicSerializer(klass as KClass<Any>)
                    } else {
                        null
                    }
                }
                // A found serializer is made nullable; a missing one stays null.
                if (serializer != null) (serializer as KSerializer<Any>).nullable else null
            }
            24 -> {
                val builder = value as JsonBuilder
                // These flags are set on the builder in place; anything the branch does not touch
                // keeps its earlier value.
                builder.encodeDefaults = true
                builder.isLenient = true
                builder.allowSpecialFloatingPointValues = true
                builder.allowStructuredMapKeys = true
                builder.prettyPrint = false
                builder.useArrayPolymorphism = false
                Unit
            }
            25 -> {
                val entry = value as Map.Entry<*, *>
                val name = (entry.key as CaseInsensitiveString).content
                // The case-insensitive key is turned back into its plain String content, and the
                // value is kept as it is.
                mapEntry(1, name, entry.value)
            }
            26 -> {
                val entry = value as Map.Entry<*, *>
                // This is the reverse of kind 25: a String key becomes case-insensitive.
                val key = (entry.key as String).caseInsensitive()
                mapEntry(1, key, entry.value)
            }
            27 -> {
                val key = value as CaseInsensitiveString
                // Kinds 27 and 28 do the same key conversions as 25 and 26, but on a bare key.
                key.content
            }
            28 -> {
                val name = value as String
                name.caseInsensitive()
            }
            else -> {
                // Every kind not listed above lands here, including negative values, and only the
                // type is checked.
                value as ClassSerialDescriptorBuilder
                Unit
            }
        }
    }
}
