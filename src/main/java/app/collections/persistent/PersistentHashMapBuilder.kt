/*
 * A mutable map that edits a compose-runtime persistent hash trie in place and freezes it with
 * build. Reads walk the root node by the key's hash; writes call TrieNode's mutable operations,
 * which return the new root and leave the replaced value in oldValue. build hands out a
 * PersistentHashMap and takes a fresh ownership token, so nodes now shared with that map are
 * copied rather than changed by later edits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntries
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderKeys
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderValues
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.DeltaCounter
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.MutabilityOwnership
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder as ComposePersistentHashMapBuilder

// TrieNode's in-place edits take compose-runtime's builder and write its node, result and ownership,
// so this builder is one and keeps those there.
internal class PersistentHashMapBuilder<K, V>(backing: PersistentHashMap<K, V>) : ComposePersistentHashMapBuilder<K, V>(backing), MutableMap<K, V> {

    /**
     * Last map returned by build; build compares its node with root to decide whether anything
     * changed.
     */
    var backing: PersistentHashMap<K, V> = backing
    private val mutator: ComposePersistentHashMapBuilder<K, V> get() = this

    /**
     * Reads and writes the superclass node field, which TrieNode's mutable operations also use.
     */
    var root: TrieNode<K, V> get() = mutator.node; set(value) { mutator.node = value }
    /**
     * Starts at the backing map's size; updateSize changes it and counts the change in modCount.
     */
    override var size: Int = backing.size
    var modCount: Int = 0
    /**
     * Aliases the superclass operationResult, where mutablePut and mutableRemove leave the value
     * they replaced.
     */
    var oldValue: V? get() = mutator.operationResult; set(value) { mutator.operationResult = value }

    // Reuses the backing map while the root node is unchanged.
    override fun build(): PersistentHashMap<K, V> {
        val newBacking = when {
            root === backing.node -> backing
            else -> {
                // New ownership means nodes created so far belong to the returned map and are
                // never edited in place again.
                ownership = MutabilityOwnership()
                PersistentHashMap(root, size)
            }
        }
        backing = newBacking
        return newBacking
    }

    override val keys: MutableSet<K>
        get() = PersistentHashMapBuilderKeys(this)

    override val values: MutableCollection<V>
        get() = PersistentHashMapBuilderValues(this)

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = PersistentHashMapBuilderEntries(this)

    @Suppress("UNCHECKED_CAST")
    override fun clear() {
        root = TrieNode.EMPTY as TrieNode<K, V>
        updateSize(0)
    }

    /**
     * Searches from the root at shift 0; a null key hashes to 0 through Kotlin's nullable
     * hashCode.
     */
    override fun containsKey(key: K) = root.containsKey(key.hashCode(), key, 0)

    override fun containsValue(value: V) = super.containsValue(value)

    override fun get(key: K) = root.get(key.hashCode(), key, 0)

    @Suppress("UNCHECKED_CAST")
    override fun put(key: K, value: V): V? {
        // Cleared first so that adding a new key returns null instead of a value left over from an
        // earlier operation.
        oldValue = null
        root = root.mutablePut(key.hashCode(), key, value, 0, this)
        return oldValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun putAll(from: Map<out K, V>) {

        // Only whole tries can be merged node by node; another builder of this class is built
        // first, and any other map is copied one entry at a time by the superclass.
        val fromBase = from as? PersistentHashMap<*, *>
            ?: when {
                from is PersistentHashMapBuilder<*, *> -> from.build() as PersistentHashMap<*, *>
                else -> null
            }
            ?: return super.putAll(from)

        // Counts the keys found in both maps, so they are not counted twice in the new size.
        val operationResult = DeltaCounter()
        val sizeBefore = size
        root = root.mutablePutAll(fromBase.node as TrieNode<K, V>, 0, operationResult, this)
        // For example, with 3 entries here, 4 in from and 1 shared key: 3 + (4 - 1) = 6.
        val sizeAfter = sizeBefore + (fromBase.size - operationResult.count)
        if (sizeBefore != sizeAfter) {
            updateSize(sizeAfter)
        }
    }

    override fun remove(key: K): V? = removeKey(key)

    @Suppress("UNCHECKED_CAST")
    fun removeKey(key: K): V? {
        oldValue = null
        // mutableRemove returns null once the node is left empty, and the EMPTY node takes its
        // place so root is never null.
        root = root.mutableRemove(key.hashCode(), key, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
        return oldValue
    }

    fun updateSize(newSize: Int) {
        size = newSize
        ++modCount
    }
}
