@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package f7

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** R8's names for Koin's Module and the members its inlined single {} and viewModel {} use. */
typealias a_2 = Module

/** indexPrimaryType: registers the factory under its primary type. */
fun Module.a(factory: InstanceFactory<*>) = indexPrimaryType(factory)

/** _createdAtStart */
val Module.a: Boolean get() = _createdAtStart

/** eagerInstances */
val Module.c: LinkedHashSet<SingleInstanceFactory<*>> get() = eagerInstances

/** includedModules */
val Module.f: MutableList<Module> get() = includedModules
