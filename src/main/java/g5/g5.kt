@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "UNCHECKED_CAST")

package g5

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.ClientPluginInstance
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.SetupRequest
import io.ktor.client.plugins.api.TransformRequestBodyHook
import io.ktor.client.plugins.api.TransformResponseBodyHook
import io.ktor.util.AttributeKey

// R8's names for Ktor's plugins.api: a plugin's builder (its client, config and on), its hooks and
// a prepared plugin.

typealias b_2<T> = ClientPluginBuilder<T>
val b_2<*>.a: HttpClient get() = client
val b_2<*>.b: Any get() = pluginConfig
fun <H> b_2<*>.a(hook: ClientHook<H>, handler: H) = on(hook, handler)

internal object g_2 {
    val b = Send
    val c = SetupRequest
    val d = TransformRequestBodyHook
    val e = TransformResponseBodyHook
}

/** A plugin prepared with its key, config and body */
fun d_2(key: AttributeKey<*>, config: Any?, body: (Any?) -> Any?) =
    ClientPluginInstance(key as AttributeKey<ClientPluginInstance<Any>>, config as Any, body as (ClientPluginBuilder<Any>) -> Unit)
