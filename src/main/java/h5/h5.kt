@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package h5

import f5.ktorHandler
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import kotlin.coroutines.Continuation

// R8's names for Ktor's content negotiation: its config, a converter registration and the plugin's
// request and response body handlers.

typealias b_2 = ContentNegotiationConfig
internal val b_2.a get() = ignoredTypes
internal val b_2.b get() = registrations

internal typealias a_2 = ContentNegotiationConfig.ConverterRegistration
internal val a_2.a get() = this.converter

fun <T> d_2(continuation: Continuation<*>?, plugin: ClientPluginBuilder<*>, registrations: List<*>, ignoredTypes: Set<*>): T =
    ktorHandler("contentnegotiation.ContentNegotiationKt\$ContentNegotiation\$2\$1", continuation, registrations, ignoredTypes, plugin)

fun <T> e_2(continuation: Continuation<*>?, plugin: ClientPluginBuilder<*>, registrations: List<*>, ignoredTypes: Set<*>): T =
    ktorHandler("contentnegotiation.ContentNegotiationKt\$ContentNegotiation\$2\$2", continuation, ignoredTypes, registrations, plugin)
