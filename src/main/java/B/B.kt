@file:OptIn(ExperimentalFoundationApi::class)

package B

import androidx.compose.foundation.ExperimentalFoundationApi

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

/** R8's name for LazyLayoutItemProvider: index of a key, item count, key of an index. */
typealias C_2 = LazyLayoutItemProvider

fun LazyLayoutItemProvider.a(key: Any) = getIndex(key)
fun LazyLayoutItemProvider.b() = itemCount
fun LazyLayoutItemProvider.c(index: Int) = getKey(index)
