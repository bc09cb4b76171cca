/*
 * Runs a prepared request on a Ktor client engine as a plain static call.
 */
package engine

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.utils.io.InternalAPI

/** The engine call that RequestContinuation resumes: the engine executes the request data. */
object EngineCall {
    /**
     * HttpClientEngine.execute is marked InternalAPI, hence the opt-in; JvmStatic makes this a
     * static method of EngineCall.
     */
    @OptIn(InternalAPI::class)
    @JvmStatic
    suspend fun execute(engine: HttpClientEngine?, data: HttpRequestData?) = engine!!.execute(data!!)
}
