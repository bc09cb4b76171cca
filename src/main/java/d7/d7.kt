package d7

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.utils.io.InternalAPI
import androidx.compose.ui.draw.clip

/** R8's holder of the engine call that engine.RequestContinuation resumes. */
object c_2 {
    /** The engine executes the request data. */
    @OptIn(InternalAPI::class)
    @JvmStatic
    suspend fun i(engine: HttpClientEngine?, data: HttpRequestData?) = engine!!.execute(data!!)

    /** Modifier.clip */
    fun s(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape) = modifier.clip(shape)
}
