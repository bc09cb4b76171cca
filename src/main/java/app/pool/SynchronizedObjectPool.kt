package app.pool

/**
 * Create a synchronized object pool (thread-safe). Max pool size is 16
 */
internal class SynchronizedObjectPool() : ObjectPool(16) {
    /**
     * Private lock object guarding both acquire and release.
     */
    private val lock = Any()

    override fun acquire(): Any? = synchronized(lock) { super.acquire() }
    override fun release(instance: Any): Boolean = synchronized(lock) { super.release(instance) }
}
