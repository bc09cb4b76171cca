@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package a7

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** R8's name for Koin's GlobalContext: b is the started Koin, if any; Koin.b its scope registry. */
object a_2 {
    val b: Koin? get() = GlobalContext.getOrNull()
}

val Koin.b get() = scopeRegistry
