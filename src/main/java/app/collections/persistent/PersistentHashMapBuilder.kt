package app.collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import java.util.AbstractMap

internal class PersistentHashMapBuilder<K, V>(backing: Z.d_2<K, V>) : AbstractMap<K, V>(), MutableMap<K, V> {

    var backing: Z.d_2<K, V> = backing

    var root: TrieNode<K, V> = backing.b
    override var size: Int = backing.c
    var modCount: Int = 0
    var ownership = Y.b_2()
    var oldValue: V? = null

    // Reuses the backing map while the root node is unchanged.
    fun build(): Z.d_2<K, V> {
        val newBacking = when {
            // Same root object means nothing changed since the last build, so the previous map is
            // returned.
            root === backing.b -> backing
            else -> {
                // A new ownership token is taken so nodes now shared with the built map are not
                // edited in place later.
                ownership = Y.b_2()
                Z.d_2(root, size)
            }
        }
        backing = newBacking
        return newBacking
    }

    override val keys: MutableSet<K>
        get() = W.f(1, this)

    override val values: MutableCollection<V>
        get() = M5.g_2(this)

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = W.f(0, this)

    @Suppress("UNCHECKED_CAST")
    override fun clear() {
        root = TrieNode.e
        updateSize(0)
    }

    override fun containsKey(key: K) = root.d(key.hashCode(), 0, key)

    override fun containsValue(value: V) = super.containsValue(value)

    override fun get(key: K) = root.g(key.hashCode(), 0, key)

    @Suppress("UNCHECKED_CAST")
    override fun put(key: K, value: V): V? {
        // Cleared first so a fresh insert returns null instead of a value left by an earlier call.
        oldValue = null
        root = root.l(key.hashCode(), key, value, 0, this)
        return oldValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun putAll(from: Map<out K, V>) {

        val fromBase = from as? W.c_2<*, *>
            ?: when {
                // A builder source is built first so its trie can be merged node by node.
                from is PersistentHashMapBuilder<*, *> -> from.build()
                else -> null
            }
            ?: return super.putAll(from)

        val operationResult = Y.a_2()
        val sizeBefore = size
        root = root.m(fromBase.b as TrieNode<K, V>, 0, operationResult, this)
        // Example: size 5, source holds 3, of which 1 key already exists: 5 + (3 - 1) = 7.
        val sizeAfter = sizeBefore + (fromBase.c - operationResult.a)
        if (sizeBefore != sizeAfter) {
            updateSize(sizeAfter)
        }
    }

    override fun remove(key: K): V? = removeKey(key)

    override fun remove(key: K, value: V): Boolean {
        val sizeBefore = size
        // A null root after removal means the map is now empty.
        root = root.o(key.hashCode(), key, value, 0, this) ?: TrieNode.e
        // Size only changes when a matching entry was actually removed.
        return sizeBefore != size
    }

    @Suppress("UNCHECKED_CAST")
    fun removeKey(key: K): V? {
        oldValue = null
        root = root.n(key.hashCode(), key, 0, this) ?: TrieNode.e
        return oldValue
    }

    fun updateSize(newSize: Int) {
        size = newSize
        // Every size change also bumps modCount.
        ++modCount
    }
}
