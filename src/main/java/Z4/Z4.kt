package Z4

/** R8's merged lambda class; kind 3 is AndroidView's factory: the view made, then updated. */
class f(private val kind: Int, private val a: Any?, private val b: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(context: Any?): Any? = (b as () -> Any?)().also { (a as (Any?) -> Any?)(it) }
}

/** R8's name for a client's config */
typealias g_2 = io.ktor.client.HttpClientConfig<*>

/** A client's receive pipeline */
val io.ktor.client.HttpClient.i get() = receivePipeline

/**
 * Ktor's plugin handlers over one capture: kind 4 HttpCallValidator's send over its validators,
 * 5 HttpRedirect's send over its plugin, 6 HttpRequestLifecycle's over its plugin, 8 Logging's
 * receive over its level.
 */
@Suppress("UNCHECKED_CAST")
fun <T> b_2(capture: Any?, continuation: kotlin.coroutines.Continuation<*>?, kind: Int): T = when (kind) {
    4 -> f5.ktorHandler("HttpCallValidatorKt\$HttpCallValidator\$2\$2", continuation, capture)
    5 -> (capture as io.ktor.client.plugins.api.ClientPluginBuilder<io.ktor.client.plugins.HttpRedirectConfig>).let {
        f5.ktorHandler("HttpRedirectKt\$HttpRedirect\$2\$1", continuation, it.pluginConfig.checkHttpMethod, it.pluginConfig.allowHttpsDowngrade, it)
    }
    6 -> f5.ktorHandler("HttpRequestLifecycleKt\$HttpRequestLifecycle\$1\$1", continuation, capture)
    else -> f5.ktorHandler("logging.LoggingKt\$Logging\$2\$4", continuation, false, capture)
}

/** SaveBody's receive interceptor */
fun <T> c_2(id: Int, continuation: kotlin.coroutines.Continuation<*>?, kind: Int): T =
    f5.ktorHandler("DoubleReceivePluginKt\$SaveBody\$1\$1", continuation)
