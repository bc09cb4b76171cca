/*
 * Unit-tests small library-style classes without Android: font-scale interpolation, a density that
 * converts sp values, an object pool, a persistent-map builder, a vetoable observable property, a
 * fold combinator, a session slot that cancels the previous coroutine, flow adapters, and
 * DataStore jobs. The suppression makes internal members visible, letting the test build Compose's
 * PersistentHashMap and TrieNode directly and construct an AbortFlowException. Each test creates
 * its own objects, and only the DataStore test needs a scope, which it cancels at the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.library

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.collections.persistent.PersistentHashMapBuilder
import app.density.DensityWithConverter
import app.fontscale.FontScaleConverter
import app.gift.data.DataStoreCollectJob
import app.gift.data.DataStoreRepository
import app.gift.data.SafeRequestJob
import app.flow.CatchingFlow
import app.group2.FlowSource
import app.pool.SynchronizedObjectPool
import app.state.ObservableProperty
import combinator.ComposedFold
import combinator.Describable
import combinator.Session
import combinator.atomicCoroutine
import java.io.File
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KProperty
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LibraryTest {
    @Test fun fontScaleInterpolatesBetweenPointsAndKeepsTheLastRatioBeyondThem() {
        // Three points map sp to dp: 8 to 16, 10 to 20, 20 to 30.
        val converter = FontScaleConverter(floatArrayOf(8f, 10f, 20f), floatArrayOf(16f, 20f, 30f))
        assertEquals(20f, converter.convertSpToDp(10f))
        // 15 lies between 10 and 20, giving 20 + (15 - 10) / (20 - 10) × (30 - 20) = 25. 4 lies
        // below the first point and keeps its ratio 16/8 = 2, giving 8. 40 lies past the last
        // point and keeps 30/20 = 1.5, giving 60. -15 mirrors 15, giving -25.
        assertEquals(25f, converter.convertSpToDp(15f))
        assertEquals(8f, converter.convertSpToDp(4f))
        assertEquals(60f, converter.convertSpToDp(40f))
        assertEquals(-25f, converter.convertSpToDp(-15f))
        // The inverse direction: 25 dp maps back to 15 sp.
        assertEquals(15f, converter.convertDpToSp(25f))
        // Equality compares the arrays' contents, so a single differing dp value makes the
        // converters unequal.
        assertEquals(converter, FontScaleConverter(floatArrayOf(8f, 10f, 20f), floatArrayOf(16f, 20f, 30f)))
        assertFalse(converter == FontScaleConverter(floatArrayOf(8f, 10f, 20f), floatArrayOf(16f, 20f, 31f)))
    }

    @Test fun densityConvertsSpAndRefusesOtherUnits() {
        val density = DensityWithConverter(2f, 1.5f, FontScaleConverter(floatArrayOf(10f), floatArrayOf(20f)))
        // Builds a packed TextUnit by hand, with the unit type in the upper bits and 5's float
        // bits in the low 32. The variable names mark the type 1 as sp and 2 as em.
        val sp = 0x1_0000_0000L or (5f.toRawBits().toLong() and 0xffffffffL)
        assertEquals(10f, density.toPx(sp))
        // toSp turns 10 back into exactly the same packed value, so the two directions undo each
        // other.
        assertEquals(sp, density.toSp(10f))
        val em = 0x2_0000_0000L or (5f.toRawBits().toLong() and 0xffffffffL)
        // Any unit other than sp is refused with this message.
        assertEquals("Only Sp can convert to Px", runCatching { density.toPx(em) }.exceptionOrNull()?.message)
    }

    @Test fun thePoolHandsOutWhatItTookBackUpToItsSize() {
        val pool = SynchronizedObjectPool()
        assertNull(pool.acquire())
        val item = Any()
        // A release of an object not yet held succeeds. Releasing the same object twice throws,
        // while a full pool only returns false.
        assertTrue(pool.release(item))
        assertEquals("Already in the pool!", runCatching { pool.release(item) }.exceptionOrNull()?.message)
        assertSame(item, pool.acquire())
        repeat(16) { assertTrue(pool.release(Any())) }
        // After the item is taken back, 16 releases succeed and the 17th returns false, so the
        // pool holds at most 16 objects.
        assertFalse(pool.release(Any()))
    }

    @Test fun persistentMapBuilderSizesAfterPutRemoveAndPutAll() {
        // Starts from an empty map: a root node with no entries and size 0.
        val builder = PersistentHashMapBuilder(PersistentHashMap<String, Int>(TrieNode(0, 0, emptyArray()), 0))
        assertNull(builder.put("a", 1))
        // put returns the previous value, null for a new key and 1 when a is overwritten with 2.
        assertEquals(1, builder.put("a", 2))
        builder.put("b", 3)
        assertEquals(2, builder.size)
        assertEquals(3, builder.remove("b"))
        // The two-argument remove only removes when the value matches. a holds 2, not 9, so
        // nothing is removed.
        assertFalse(builder.remove("a", 9))
        val other = PersistentHashMapBuilder(PersistentHashMap<String, Int>(TrieNode(0, 0, emptyArray()), 0)).apply { put("a", 5); put("c", 6) }
        builder.putAll(other)
        // putAll overwrites a with 5 and adds c, leaving exactly those two entries.
        assertEquals(mapOf("a" to 5, "c" to 6), builder.build().toMap())
        // Building twice without a change in between must hand back the same instance.
        assertSame(builder.build(), builder.build())
    }

    @Test fun observablePropertyKeepsTheOldValueWhenVetoed() {
        val changes = mutableListOf<Pair<Any?, Any?>>()
        val property = object : ObservableProperty(1) {
            // Rejects any value that is not positive.
            override fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) = (newValue as Int) > 0
            override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
                changes += oldValue to newValue
            }
        }
        var value by property
        value = 2
        value = -1
        assertEquals(2, value)
        // -1 is vetoed, so the value stays 2 and afterChange fires only for the accepted change
        // from 1 to 2.
        assertEquals(listOf<Pair<Any?, Any?>>(1 to 2), changes)
    }

    private class Element(val name: String) : Describable {
        override fun toString() = name
    }

    @Test fun composedFoldRunsLeftToRightAndPrintsItsElements() {
        val chain = ComposedFold(ComposedFold(Element("a"), Element("b")), Element("c"))
        // The nested tree ((a, b), c) folds left to right into abc, and its string form lists the
        // elements flat.
        assertEquals("abc", chain.fold("") { acc, e -> acc + e })
        assertEquals("[a, b, c]", chain.toString())
        // all is false because b fails the predicate.
        assertFalse(chain.all { it.toString() != "b" })
    }

    @Test fun atomicCoroutineCancelsTheSessionBefore() = runBlocking {
        val slot = AtomicReference<Session<String>?>(null)
        // Lets the test wait until the first block is running inside the slot before the second
        // session starts.
        val started = CompletableDeferred<Unit>()
        val first = async { atomicCoroutine({ "first" }, slot) { started.complete(Unit); awaitCancellation() } }
        started.await()
        val second = async { atomicCoroutine({ "second" }, slot) { it } }
        assertEquals("second", second.await())
        assertTrue(first.isCancelled)
        // The second session cancels the first, returns its own result, and leaves the slot empty
        // when it finishes.
        assertNull(slot.get())
    }

    @Test fun flowSourceMapsByKind() = runBlocking {
        assertEquals(listOf(1, 2), FlowSource(listOf(1, 2)).toList())
        assertEquals(listOf("x"), FlowSource<String> { emit("x") }.toList())
        // The flow's Unit passes through unchanged.
        assertEquals(listOf(Unit), FlowSource<Unit>(flowOf(Unit), 5).toList())
        // An element of the wrong type only fails when the flow is collected, as a
        // ClassCastException.
        assertTrue(runCatching { FlowSource<Unit>(flowOf("text"), 5).toList() }.exceptionOrNull() is ClassCastException)
    }

    @Test fun catchingFlowTakesWhileItsPredicateHoldsAndRethrowsAnotherAbort() = runBlocking {
        val whileSmall: suspend (Any?) -> Boolean = { (it as Int) < 3 }
        // Collection stops at 3, the first value that fails the predicate, so the trailing 1 is
        // never emitted.
        assertEquals(listOf(1, 2), CatchingFlow(flowOf(1, 2, 3, 1), whileSmall, 1).toList())
        val foreign = AbortFlowException(Any())
        val thrown = runCatching { CatchingFlow(flow { throw foreign }, whileSmall, 1).toList() }.exceptionOrNull()
        // An AbortFlowException that this flow did not raise is rethrown as the very same
        // instance.
        assertSame(foreign, thrown)
    }

    @Test fun dataStoreJobsReadThroughTheirRepository() = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val key = intPreferencesKey("n")
        val file = File(Files.createTempDirectory("ds").toFile(), "n.preferences_pb")
        val store = PreferenceDataStoreFactory.create(scope = scope) { file }
        store.edit { it[key] = 1 }
        val repository = DataStoreRepository(store, scope)
        // SafeRequestJob returns a result paired with a flag. Here the result is Success holding
        // the preferences written above, and the flag is true.
        val (first, flag) = SafeRequestJob(repository)()
        assertEquals(1, ((first as app.gift.data.Result.Success<Preferences>).value)[key])
        assertTrue(flag)
        // Waits until the repository's actor job has completed before the collecting job starts.
        repository.actor.job.join()
        // The collect job emits into the surrounding flow. take(1) cancels it after the first
        // emission.
        val values = async { kotlinx.coroutines.flow.flow<Preferences> { DataStoreCollectJob(repository)(this) }.take(1).toList() }
        assertEquals(1, values.await().single()[key])
        // yield lets the cancelled collector finish its bookkeeping, so the count of collectors is
        // back to 0 when checked.
        yield()
        assertEquals(0, repository.collectors)
        // Cancelling the scope stops the DataStore and the repository that both run in it.
        scope.coroutineContext[kotlinx.coroutines.Job]!!.cancel()
    }
}
