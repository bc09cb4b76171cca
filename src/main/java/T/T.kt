@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package T

import androidx.compose.runtime.collection.MutableVector

/** R8's name for MutableVector: built on an array, size, addAll at, isNotEmpty, removeAt. */
fun <E> d_2(content: Array<E?>): MutableVector<E> = MutableVector(content, 0)

val MutableVector<*>.d: Int get() = size
fun <E> MutableVector<E>.d(index: Int, elements: List<E>) = addAll(index, elements)
fun MutableVector<*>.l() = isNotEmpty()
fun <E> MutableVector<E>.n(index: Int) = removeAt(index)
