@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package Z

import app.compat.composeValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ThreadMap
import androidx.compose.runtime.internal.rememberComposableLambda

/** R8's name for compose-runtime's ThreadMap. */
internal typealias e_2 = ThreadMap

/**
 * R8's names for ComposableLambdaImpl, built as (key, block, tracked). Its block (d), tracked flag
 * (c) and read scopes (e, f_2) are private fields there, reached by reflection.
 */
internal typealias a_2 = ComposableLambdaImpl

internal fun a_2(key: Int, block: Any, tracked: Boolean) = ComposableLambdaImpl(key, tracked, block)

private fun field(name: String) = ComposableLambdaImpl::class.java.getDeclaredField(name).apply { isAccessible = true }

internal var a_2.d: Any?
    get() = field("_block").get(this)
    set(value) = field("_block").set(this, value)

internal val a_2.c: Boolean get() = field("tracked").getBoolean(this)

internal var a_2.e: R.n0_2?
    get() = field("scope").get(this) as R.n0_2?
    set(value) = field("scope").set(this, value)

internal val a_2.f_2: MutableList<R.n0_2>? get() = field("scopes").get(this) as MutableList<R.n0_2>?
