/*
 * A suspending single-method action with a companion runner, and the suspending predicate type
 * used to filter flow values.
 */
package app.gift.data

/** A suspending step that SplashSuspendLambda runs for kind 1. */
fun interface SuspendAction {
    suspend fun run()

    companion object {
        suspend fun execute(action: SuspendAction) = action.run()
    }
}

/** The predicate of app.flow.CatchingFlow's kind 1: a value passes while it holds. */
typealias GiftSource = suspend (Any?) -> Boolean
