package app.group2

import com.cyrafen.secretsants.shared.data.network.dto.ErrorWrapperDto
import exception.ErrorResult
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.serialization.json.Json
import result.GroupResult.Failure
import result.GroupResult.Success

/**
 * Sends the call's data, or cancels the scope with the server's error message
 * (falling back to the raw error body), then waits until the channel is closed.
 */
suspend fun ProducerScope<Any?>.CreateGroupResultHandler2(call: CreateGroupCall) {
    when (val result = call()) {
        is Success -> trySend(result.data)
        is Failure -> {
            // A body that isn't an error wrapper fails to decode and yields null, so the raw text
            // is used instead.
            val dto = runCatching {
                Json.decodeFromString(ErrorWrapperDto.serializer(), result.error)
            }.getOrNull()
            // The error list wins, joined as "a, b", then errors, then the raw body.
            cancel(ErrorResult(dto?.error?.joinToString() ?: dto?.errors ?: result.error))
        }
    }
    awaitClose()
}
