/*
 * Reaches private fields of Compose's ComposableLambdaImpl and RecomposeScopeImpl through
 * reflection, as extension properties.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections.persistent

import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeOwner
import androidx.compose.runtime.internal.ComposableLambdaImpl

// ComposableLambdaImpl's block, tracked flag and read scopes, and RecomposeScopeImpl's owner, are
// private fields there, reached by reflection.

private fun field(name: String) = ComposableLambdaImpl::class.java.getDeclaredField(name).apply { isAccessible = true }

/**
 * Each access looks the field up again; a field missing from the runtime throws
 * NoSuchFieldException when used.
 */
internal var ComposableLambdaImpl.lambdaBlock: Any?
    get() = field("_block").get(this)
    set(value) = field("_block").set(this, value)

/**
 * Read as a primitive boolean with getBoolean.
 */
internal val ComposableLambdaImpl.isTracked: Boolean get() = field("tracked").getBoolean(this)

/**
 * The single scope that read the lambda, or null when none is held.
 */
internal var ComposableLambdaImpl.trackedScope: RecomposeScopeImpl?
    get() = field("scope").get(this) as RecomposeScopeImpl?
    set(value) = field("scope").set(this, value)

/**
 * The list of further read scopes, or null when the field holds none.
 */
@Suppress("UNCHECKED_CAST")
internal val ComposableLambdaImpl.trackedScopes: MutableList<RecomposeScopeImpl>?
    get() = field("scopes").get(this) as MutableList<RecomposeScopeImpl>?

internal val RecomposeScopeImpl.scopeOwner: RecomposeScopeOwner?
    get() = RecomposeScopeImpl::class.java.getDeclaredField("owner").apply { isAccessible = true }.get(this) as RecomposeScopeOwner?
