package exception

import kotlin.coroutines.cancellation.CancellationException

/**
 * The server's error message; a CancellationException, since it is the cause a ProducerScope is
 * cancelled with.
 */
class ErrorResult(message: String) : CancellationException(message)
