package app.splash2

import app.gift.data.SuspendAction
import kotlinx.coroutines.Deferred

class SplashSuspendLambda(
    private val kind: Int,
    private val target: Any,
) {
    /**
     * target must match kind: SplashViewModel for 0, SuspendAction for 1, Deferred otherwise.
     * A mismatch makes the cast throw.
     */
    suspend operator fun invoke(): Any? {
        return when (kind) {
            0 -> (target as SplashViewModel).uiEvents.emit(NavigateToAuth)
            1 -> {
                SuspendAction.execute(target as SuspendAction)
                Unit
            }
            else -> (target as Deferred<*>).await()
        }
    }
}
