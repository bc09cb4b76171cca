@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package i7

import org.koin.core.registry.ScopeRegistry

/** R8's name for Koin's ScopeRegistry: c the root scope's qualifier, b the root scope. */
typealias a_2 = ScopeRegistry

val ScopeRegistry.Companion.c get() = rootScopeQualifier
val ScopeRegistry.b get() = rootScope
