/*
 * Keeps up to maxSize released objects in a fixed array used as a stack, so acquire returns the
 * most recently released one and null when empty.
 */
package app.pool

import androidx.core.util.Pools.Pool

internal open class ObjectPool(maxSize: Int) : Pool<Any> {

    private val pool: Array<Any?>

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls<Any>(maxSize)
    }

    private var size = 0

    override fun acquire(): Any? {
        if (size > 0) {
            val lastPooledIndex: Int = size - 1
            val instance = pool[lastPooledIndex]
            @Suppress("UNCHECKED_CAST")
            (pool as Array<Any?>)[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    override fun release(instance: Any): Boolean {
        // Checks identity across the whole array, so releasing an object already pooled throws
        // IllegalStateException.
        check(!pool.any { it === instance }) { "Already in the pool!" }
        return if (size < pool.size) {
            pool[size] = instance
            size++
            true
        } else false
    }
}
