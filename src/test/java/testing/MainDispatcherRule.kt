/*
 * Replaces Dispatchers.Main with a single real thread for each test and restores it afterwards,
 * and adds firstLater for catching events that are emitted only once.
 */
package testing

import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.rules.ExternalResource

/** Runs Dispatchers.Main (the view models' scope) on a thread of its own, in real time. */
@OptIn(ExperimentalCoroutinesApi::class)
class MainDispatcherRule : ExternalResource() {
    private val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    override fun before() = Dispatchers.setMain(main)

    override fun after() {
        Dispatchers.resetMain()
        // Closing shuts down the executor's thread, which would otherwise outlive the test.
        main.close()
    }
}

/** Subscribes now and gives the flow's first value later: for events that are not replayed. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T> kotlinx.coroutines.flow.Flow<T>.firstLater(): kotlinx.coroutines.Deferred<T> =
    kotlinx.coroutines.GlobalScope.async(Dispatchers.Unconfined, kotlinx.coroutines.CoroutineStart.UNDISPATCHED) { first() }
