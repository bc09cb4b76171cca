package app.pool

/** A pool of reusable instances. */
typealias Pool<T> = androidx.core.util.Pools.Pool<T>
