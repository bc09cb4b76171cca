package I3

import f5.ktorHandler
import kotlin.coroutines.Continuation

/** R8's merged handler class: BodyProgress's handler of a rendered request body. */
fun <T> g_2(id: Int, continuation: Continuation<*>?): T = ktorHandler("BodyProgressKt\$BodyProgress\$1\$1", continuation)
