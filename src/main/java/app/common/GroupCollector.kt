/*
 * A flow collector that, for any emitted value, sends NavigateToHome through the splash view
 * model's event flow.
 */
package app.common

import app.splash2.NavigateToHome
import app.splash2.SplashViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Sends the splash screen home once the groups are loaded; kind tells the merged lambdas apart. */
class GroupCollector(private val kind: Int, private val viewModel: SplashViewModel) : FlowCollector<Any?> {
    /**
     * The value is not read; emit suspends for as long as uiEvents' emit does.
     */
    override suspend fun emit(value: Any?) = viewModel.uiEvents.emit(NavigateToHome)
}
