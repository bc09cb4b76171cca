@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "UNCHECKED_CAST")

package f5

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
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.utils.io.charsets.name
import java.nio.charset.Charset
import kotlin.coroutines.Continuation

// R8's names for io.ktor.client.plugins as ads.client.plugins.PluginConfigurator calls them. Its
// merged suspend-lambda classes are Ktor's own plugin handlers, built here over their captures.

/** Ktor's handler class [name] (under io.ktor.client.plugins), made with [captures] and [continuation]. */
internal fun <T> ktorHandler(name: String, continuation: Continuation<*>?, vararg captures: Any?): T {
    val constructor = Class.forName("io.ktor.client.plugins.$name").declaredConstructors.single()
    constructor.isAccessible = true
    return constructor.newInstance(*captures, continuation) as T
}

/** Ktor's object [name] (under io.ktor.client.plugins), whose class is private to its file. */
internal fun <T> ktorObject(name: String): T =
    Class.forName("io.ktor.client.plugins.$name").getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null) as T

internal typealias C_2 = HttpPlainTextConfig
internal val C_2.a: Set<Charset> get() = charsets
internal val C_2.b: Map<Charset, Float> get() = charsetQuality
internal val C_2.c: Charset get() = responseCharsetFallback

typealias I_2 = HttpRedirectConfig
typealias Z_2 = SaveBodyPluginConfig

typealias U_2 = HttpTimeoutConfig
val U_2.a: Long? get() = requestTimeoutMillis
val U_2.b: Long? get() = connectTimeoutMillis
val U_2.c: Long? get() = socketTimeoutMillis

internal typealias r_2 = HttpCallValidatorConfig
internal val r_2.a get() = responseValidators
internal val r_2.b get() = responseExceptionHandlers
internal var r_2.c: Boolean
    get() = expectSuccess
    set(value) { expectSuccess = value }

/** The plugins' hooks */
internal object a_2 {
    val b = AfterReceiveHook
    val c = AfterRenderHook
    val d = ReceiveError
    val e = RenderRequestHook
    val f = RequestError
    val g = SetupRequestContext
}

/** Kind 0 orders charsets by name, kind 1 (charset, quality) pairs by falling quality. */
class G_2(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?) =
        if (kind == 0) (first as Charset).name.compareTo((second as Charset).name)
        else ((second as Pair<*, Float>).second).compareTo((first as Pair<*, Float>).second)
}

/** BodyProgress's response handler */
fun <T> c_2(id: Int, continuation: Continuation<*>?): T =
    ktorHandler("BodyProgressKt\$BodyProgress\$1\$2", continuation)

/** The default response validation */
fun <T> i(id: Int, continuation: Continuation<*>?): T =
    ktorHandler("DefaultResponseValidationKt\$addDefaultResponseValidation\$1\$1", continuation)

/** HttpCallValidator's request setup */
fun <T> u_2(expectSuccess: Boolean, continuation: Continuation<*>?): T =
    ktorHandler("HttpCallValidatorKt\$HttpCallValidator\$2\$1", continuation, expectSuccess)

/** HttpCallValidator's exception handlers: kind 0 on a request error, kind 1 on a receive error */
fun <T> v_2(handlers: List<*>, continuation: Continuation<*>?, kind: Int): T =
    ktorHandler("HttpCallValidatorKt\$HttpCallValidator\$2\$${if (kind == 0) 3 else 4}", continuation, handlers)

/** HttpPlainText's request body with the Accept-Charset header and the request charset */
fun <T> E_2(acceptCharset: String, requestCharset: Charset, continuation: Continuation<*>?): T =
    ktorHandler("HttpPlainTextKt\$HttpPlainText\$2\$1", continuation, acceptCharset, requestCharset)

/** HttpPlainText's response text in the fallback charset */
fun <T> F_2(fallback: Charset, continuation: Continuation<*>?): T =
    ktorHandler("HttpPlainTextKt\$HttpPlainText\$2\$2", continuation, fallback)

/** HttpTimeout's send with the request, connect and socket timeouts */
fun <T> n_2(request: Long?, connect: Long?, socket: Long?, continuation: Continuation<*>?): T =
    ktorHandler("HttpTimeoutKt\$HttpTimeout\$3\$1", continuation, request, connect, socket)

/** Logging's response handler */
fun <T> n_2(level: LogLevel, sanitizedHeaders: List<*>, continuation: Continuation<*>?): T =
    ktorHandler("logging.LoggingKt\$Logging\$2\$3", continuation, false, level, sanitizedHeaders)
