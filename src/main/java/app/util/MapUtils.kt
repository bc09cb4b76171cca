/*
 * Makes read-only snapshots of maps that keep the source's iteration order.
 */
package app.util

object MapUtils {
    /** A read-only copy: later changes to [map] don't reach it. */
    fun <K, V> toImmutableMap(map: Map<K, V>): Map<K, V> = java.util.Collections.unmodifiableMap(LinkedHashMap(map))
}
