@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections.persistent

import R.b
import R.c
import R.n0_2
import R.p
import Z.c
import Z.d
import Z.e
import Z.f_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object TrieNodeUtils {
    /**
     * Shared empty node with no bits set and no entries.
     */
    val emptyNode = Z.e_2(0, LongArray(0), emptyArray<Any?>())

    /**
     * 64 / 6 is 10, so for bits = 4 the shift is 4 % 10 * 3 + 1 = 13.
     */
    fun shiftLeftByBits(a: Int, bits: Int): Int = a shl (bits % (64 / 6) * 3 + 1)

    @Composable
    fun rememberState(slot: Int, newValue: K5.e_2): Z.a_2 {
        return remember {
            Z.a_2(slot, newValue, true)
        }.apply {
            // Stores the new block; a tracked slot that already had one invalidates its scopes.
            if (d != newValue) {
                val oldValueWasNull = d == null
                d = newValue

                if (!oldValueWasNull && c) {
                    e?.let { recomposeObserver ->
                        recomposeObserver.b?.p(recomposeObserver, null)
                        // Cleared after notifying so the same observer is not notified twice.
                        e = null
                    }
                    f_2?.let { dependencies ->
                        dependencies.forEach { dependencyObserver ->
                            dependencyObserver.b?.p(dependencyObserver, null)
                        }
                        // Emptied after notifying so each dependency is notified once per
                        // replacement.
                        dependencies.clear()
                    }
                }
            }
        }
    }

    fun isReusable(owner: n0_2?, other: n0_2): Boolean {
        return owner == null ||
            !owner.b() ||
            owner == other ||
            owner.c == other.c
    }
}
