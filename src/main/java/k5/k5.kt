@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package k5

import f5.ktorObject
import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.ClientPluginInstance
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.statement.HttpResponse

// R8's names for Ktor's response observer: its config, its hook, and the plugin itself with its
// configuration factory (b), body (c) and key (d); the first two are private there.

typealias f = ResponseObserverConfig
internal var f.a: suspend (HttpResponse) -> Unit
    get() = responseHandler
    set(value) { responseHandler = value }

internal object b_2 {
    val a: ClientHook<Any?> = ktorObject("observer.AfterReceiveHook")
}

object i {
    val a get() = ResponseObserver as ClientPlugin<Any>
}

private fun ClientPlugin<*>.field(name: String) =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

val ClientPlugin<*>.b: Any? get() = field("createConfiguration")
val ClientPlugin<*>.c: Any? get() = field("body")
val ClientPlugin<*>.d get() = key
fun ClientPlugin<Any>.a(plugin: ClientPluginInstance<Any>, client: HttpClient) = install(plugin, client)
