/*
 * Runs a suspending function on a state value and returns its result, or null when no function is
 * given.
 */
package app.coroutine

/** The step StepOneContinuation re-enters: the input applied to the state, when both are given. */
object SuspendFunctions {
    @JvmStatic
    suspend fun execute(input: (suspend (Any?) -> Any?)?, state: Any?, extra: Any?): Any? = input?.invoke(state)
}
