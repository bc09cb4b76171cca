@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "FunctionName")

package R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeOwner
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.node.ComposeUiNode
import kotlin.coroutines.EmptyCoroutineContext

// R8's names for Compose runtime: the Composer's members as the lowered code calls them, the
// remember sentinel, node updaters and the states it keeps.

typealias p_2 = Composer
typealias Z_2 = MutableState<*>
typealias d0_2 = MutableIntState

fun Composer.S(key: Int): Composer = startRestartGroup(key)
fun Composer.r(): ScopeUpdateScope? = endRestartGroup()
fun Composer.x(): Boolean = skipping
fun Composer.L() = skipToGroupEnd()
fun Composer.Q(key: Int) = startReplaceGroup(key)
fun Composer.R(key: Int) = startReplaceableGroup(key)
/** Ends a node (true) or a replace group (false). */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.N() = startDefaults()
fun Composer.w(): Boolean = defaultsInvalid
fun Composer.q() = endDefaults()
fun Composer.G(): Any? = rememberedValue()
fun Composer.a0(value: Any?) = updateRememberedValue(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.k(local: CompositionLocal<*>): Any? = consume(local)
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
val Composer.P: Int get() = compoundKeyHash
val Composer.O: Boolean get() = inserting
fun Composer.U() = startReusableNode()
internal fun Composer.l(factory: () -> Any?) = createNode(factory as () -> ComposeUiNode)
fun Composer.d0() = useNode()

/** The restart block of a scope (its updateScope). */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)

/** The bridge to composables: runs [content] in this composer as a lowered call would. */
fun Composer.compose(changed: Int = 0, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, changed)
}

object l_2 {
    /** The remember sentinel. */
    val a: Any? get() = Composer.Empty
}

internal object d_2 {
    /** Updater.set: applies [value] to the node being built. */
    fun <V> S(composer: Composer, block: ComposeUiNode.(V) -> Unit, value: V) = Updater<ComposeUiNode>(composer).set(value, block)

    fun K(value: Int): MutableIntState = mutableIntStateOf(value)

    /** The composition's coroutine context for a remembered scope. */
    fun z(composer: Composer) = androidx.compose.runtime.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
}

internal typealias x_2 = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller

internal val x_2.b get() = coroutineScope

/** MutableIntState's intValue, read and written. */
fun MutableIntState.g(): Int = intValue
fun MutableIntState.h(value: Int) {
    intValue = value
}

/** The bridge for a composable that returns a value. */
fun <T> Composer.composeValue(changed: Int = 0, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(this, changed)

/** R8's names for RecomposeScopeImpl: b() is valid, c its anchor, b its owner (private there). */
internal typealias n0_2 = RecomposeScopeImpl

internal fun n0_2.b() = valid

internal val n0_2.c get() = anchor

internal val n0_2.b: RecomposeScopeOwner?
    get() = RecomposeScopeImpl::class.java.getDeclaredField("owner").apply { isAccessible = true }.get(this) as RecomposeScopeOwner?

/** RecomposeScopeOwner.invalidate(scope, instance). */
internal fun RecomposeScopeOwner.p(scope: n0_2, instance: Any?) = invalidate(scope, instance)
