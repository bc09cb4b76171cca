/*
 * Runs one CreateGroupRequest and reports through the producer scope: Success data goes out via
 * trySend, a Failure cancels the scope with an ErrorResult, and handle then suspends in awaitClose
 * until the channel closes.
 */
package app.group2

import com.cyrafen.secretsants.shared.data.network.dto.ErrorWrapperDto
import exception.ErrorResult
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.serialization.json.Json
import result.GroupResult.Failure
import result.GroupResult.Success

class CreateGroupResultHandler(private val scope: ProducerScope<Any?>,
                               private val call: CreateGroupRequest) {
    suspend fun handle() {
        when (val result = call()) {
            is Success -> scope.trySend(result.data)
            is Failure -> {
                val dto = runCatching {
                    Json.decodeFromString(
                        ErrorWrapperDto.serializer(),
                        result.error
                    )
                }.getOrNull()
                // Prefers the decoded error collection joined with ", " (["a","b"] gives "a, b"),
                // then errors, otherwise the raw text, which is also used when decoding failed.
                val message = dto?.error?.joinToString() ?: dto?.errors ?: "${result.error}"
                scope.cancel(ErrorResult(message))
            }
        }
        scope.awaitClose()
    }
}
