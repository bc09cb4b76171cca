/*
 * Helpers over compose-runtime internals. The one with real state keeps a ComposableLambdaImpl for
 * each composition slot and, when a different block arrives, invalidates the recompose scopes that
 * read the old block so they run again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections.persistent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ThreadMap
import androidx.compose.runtime.remember

internal object TrieNodeUtils {
    val emptyNode = ThreadMap(0, LongArray(0), emptyArray<Any?>())

    /**
     * (bits % 10) * 3 + 1 sets the shift; for bits = 5 that is 5 * 3 + 1 = 16, so the result is a
     * shl 16.
     */
    fun shiftLeftByBits(a: Int, bits: Int): Int = a shl (bits % (64 / 6) * 3 + 1)

    @Composable
    fun rememberState(slot: Int, newValue: Function<*>): ComposableLambdaImpl {
        // Created once per call site and then reused, so the block comparison below runs against
        // the previous composition's block.
        return remember {
            ComposableLambdaImpl(slot, true, newValue)
        }.apply {
            // Stores the new block; a tracked slot that already had one invalidates its scopes.
            if (lambdaBlock != newValue) {
                val oldValueWasNull = lambdaBlock == null
                lambdaBlock = newValue

                if (!oldValueWasNull && isTracked) {
                    trackedScope?.let { recomposeObserver ->
                        recomposeObserver.scopeOwner?.invalidate(recomposeObserver, null)
                        // Dropped after invalidation, so a later change only reaches scopes that
                        // read the lambda again.
                        trackedScope = null
                    }
                    trackedScopes?.let { dependencies ->
                        dependencies.forEach { dependencyObserver ->
                            dependencyObserver.scopeOwner?.invalidate(dependencyObserver, null)
                        }
                        dependencies.clear()
                    }
                }
            }
        }
    }

    /**
     * True when there is no owner, the owner is no longer valid, or it matches other by equality
     * or by anchor.
     */
    fun isReusable(owner: RecomposeScopeImpl?, other: RecomposeScopeImpl): Boolean {
        return owner == null ||
            !owner.valid ||
            owner == other ||
            owner.anchor == other.anchor
    }
}
