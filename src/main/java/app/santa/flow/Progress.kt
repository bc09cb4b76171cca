/*
 * Logger is a fun interface, so CollectProgress's switch can be a lambda.
 */
package app.santa.flow

import kotlinx.coroutines.channels.ReceiveChannel

/** Whether progress is reported at all, for CollectProgress. */
fun interface Logger {
    fun isEnabled(): Boolean
}

/** The progress values CollectProgress hands on as a flow. */
class ProgressSource(val channel: ReceiveChannel<Any?>)
