/*
 * Passes the progress channel to block as a one-shot flow, but only when the logger is enabled.
 */
package app.ui.compose

import app.santa.flow.Logger
import app.santa.flow.ProgressSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

suspend fun CollectProgress(
    logger: Logger,
    block: suspend (Flow<Any?>) -> Unit,
    source: ProgressSource,
) {
    if (!logger.isEnabled()) {
        return
    }
    val isDone = Ref.BooleanRef()
    val progress = source.channel.consumeAsFlow().onCompletion { isDone.element = true }
    block.invoke(progress)
    // onCompletion sets the flag when collection ends, so returning from block without collecting
    // the flow throws IllegalStateException.
    check(isDone.element) { "You must collect the progress flow" }
}
