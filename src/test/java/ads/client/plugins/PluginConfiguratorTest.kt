/*
 * Tests PluginConfigurator in two roles. First, it serves as the body of Ktor client plugins built
 * with createClientPlugin, where each kind must supply the behavior of the plugin it is installed
 * as, checked against a MockEngine. Second, it serves as a mapping function whose kind picks the
 * conversion applied to one value. The first three tests install plugin bodies and check what the
 * server saw or what the client returned; the last test feeds values in directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.client.plugins

import com.cyrafen.secretsants.shared.data.network.body.UserBody
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockRequestHandler
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.respondOk
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpPlainTextConfig
import io.ktor.client.plugins.HttpRedirectConfig
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent
import io.ktor.http.contentType
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.CaseInsensitiveString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PluginConfiguratorTest {
    /**
     * followRedirects and useDefaultTransformers are off, so the built-in redirect and body
     * transformers are not installed. Only the plugins under test can then follow redirects or
     * convert bodies.
     */
    private fun mockClient(handler: MockRequestHandler, block: HttpClientConfig<*>.() -> Unit) =
        HttpClient(MockEngine(handler)) {
            followRedirects = false
            useDefaultTransformers = false
            block()
        }

    /**
     * Polls every 10 ms for up to 5 s, and withTimeout fails the test if the check never holds.
     * The polling is needed because observers and logging finish after the call returns.
     */
    private suspend fun eventually(check: () -> Boolean) = withTimeout(5_000) { while (!check()) delay(10) }

    @Test fun pluginBodiesSendCharsetsFollowRedirectsAndConvertJson() = runBlocking {
        // /old answers 302 with /new, /new echoes the Accept-Charset header, and any other path
        // echoes the request body as JSON.
        val client = mockClient({ request ->
            when (request.url.encodedPath) {
                "/old" -> respond("", HttpStatusCode.Found, headersOf(HttpHeaders.Location, "/new"))
                "/new" -> respond(request.headers[HttpHeaders.AcceptCharset].toString())
                else -> respond((request.body as TextContent).text, headers = headersOf(HttpHeaders.ContentType, "application/json"))
            }
        }) {
            // UTF-8 is registered with no quality and ISO-8859-1 with 0.5, which must produce the
            // header UTF-8,ISO-8859-1;q=0.5.
            install(createClientPlugin("PlainText", ::HttpPlainTextConfig) { PluginConfigurator(5)(this) }) {
                register(Charsets.UTF_8)
                register(Charsets.ISO_8859_1, 0.5f)
            }
            install(createClientPlugin("Redirect", ::HttpRedirectConfig) { PluginConfigurator(6)(this) })
            install(createClientPlugin("Json", ::ContentNegotiationConfig) { PluginConfigurator(13)(this) }) { json() }
        }
        // If the redirect were not followed, the body would be the 302 response's empty text
        // instead of the header.
        assertEquals("UTF-8,ISO-8859-1;q=0.5", client.get("http://host/old").body<String>())
        val user = UserBody("Ann", "Lee", "a1", "socks")
        // The body is encoded to JSON, echoed back and decoded again, so equality shows that the
        // Json plugin body works in both directions.
        assertEquals(user, client.post("http://host/users") { contentType(ContentType.Application.Json); setBody(user) }.body<UserBody>())
    }

    @Test fun pluginBodiesValidateResponsesAndTimeOut() = runBlocking {
        val client = mockClient({ request ->
            if (request.url.encodedPath == "/slow") delay(5_000)
            if (request.url.encodedPath == "/tea") respond("", HttpStatusCode(418, "Teapot")) else respondOk()
        }) {
            install(createClientPlugin("Validator", ::HttpCallValidatorConfig) { PluginConfigurator(4)(this) }) {
                PluginConfigurator(2)(this)
                // Any 418 response makes the validator throw IllegalStateException with the
                // message teapot.
                validateResponse { if (it.status.value == 418) error("teapot") }
            }
            install(createClientPlugin("Timeout", ::HttpTimeoutConfig) { PluginConfigurator(8)(this) }) { requestTimeoutMillis = 100 }
        }
        assertEquals("teapot", runCatching { client.get("http://host/tea") }.exceptionOrNull()?.message)
        // runCatching keeps the thrown exception, and its type shows that the timeout plugin body
        // fired.
        assertTrue(runCatching { client.get("http://host/slow") }.exceptionOrNull() is HttpRequestTimeoutException)
    }

    @Test fun loggingBodyLogsTheCallAndObserversSeeTheResponse() = runBlocking {
        val lines = mutableListOf<String>()
        var observed: HttpStatusCode? = null
        val client = mockClient({ respond("hello", headers = headersOf(HttpHeaders.ContentType, "text/plain")) }) {
            install(createClientPlugin("Log", ::LoggingConfig) { PluginConfigurator(17)(this) }) {
                // The logger may be called from another coroutine, so lines is guarded by
                // synchronized here and in the check.
                logger = object : Logger { override fun log(message: String) { synchronized(lines) { lines += message } } }
                level = LogLevel.ALL
            }
            install(createClientPlugin("Observer", ::ResponseObserverConfig) { PluginConfigurator(19)(this) }) {
                onResponse { observed = it.status }
            }
        }
        client.get("http://host/hi")
        eventually { observed == HttpStatusCode.OK }
        // LogLevel.ALL logs both the request line and the response body, so both the URL and hello
        // must appear.
        eventually { synchronized(lines) { lines.any { "REQUEST: http://host/hi" in it } && lines.any { "hello" in it } } }
    }

    @Test fun mappingKindsConvertTheirValues() {
        fun run(kind: Int, value: Any?) = PluginConfigurator(kind)(value)
        // Kind 21 joins a name and a value with =, and a null value leaves only the name.
        assertEquals("q=0.5", run(21, "q" to 0.5))
        assertEquals("q", run(21, "q" to null))
        assertEquals(true, run(12, null))
        // Kind 20 returns Dispatchers.IO unchanged but gives null for a plain Job.
        assertSame(Dispatchers.IO, run(20, Dispatchers.IO))
        assertNull(run(20, Job()))
        // Kind 10 turns a sequence into its iterator.
        assertEquals(listOf(1, 2), (run(10, sequenceOf(1, 2)) as Iterator<*>).asSequence().toList())
        // Kind 22 looks up a class's serializer: String's built-in one, a PolymorphicSerializer
        // for the Comparable interface, and null for Thread, which has none.
        assertSame(String.serializer(), run(22, String::class))
        assertTrue(run(22, Comparable::class) is PolymorphicSerializer<*>)
        assertNull(run(22, Thread::class))
        // Kind 23 gives the nullable form of that serializer, compared by descriptor.
        assertEquals(String.serializer().nullable.descriptor, (run(23, String::class) as KSerializer<*>).descriptor)
        // Kind 24 configures a Json builder; the asserts fix which flags it turns on and which
        // stay off.
        val json = Json { PluginConfigurator(24)(this) }.configuration
        assertTrue(json.encodeDefaults && json.isLenient && json.allowSpecialFloatingPointValues && json.allowStructuredMapKeys)
        assertTrue(!json.prettyPrint && !json.useArrayPolymorphism)
        val key = CaseInsensitiveString("Key")
        // CaseInsensitiveString compares without regard to case but keeps its original text. Kind
        // 25 unwraps an entry key to "Key", and kind 26 wraps "KEY" into a key equal to key. Kinds
        // 27 and 28 do the same for a bare value.
        assertEquals("Key", (run(25, mapOf(key to 1).entries.single()) as Map.Entry<*, *>).key)
        assertEquals(key, (run(26, mapOf("KEY" to 1).entries.single()) as Map.Entry<*, *>).key)
        assertEquals("Key", run(27, key))
        assertEquals(key, run(28, "kEY"))
    }
}
