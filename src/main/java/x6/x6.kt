package x6

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/** R8's name for PolymorphicSerializer. */
@Suppress("UNCHECKED_CAST")
fun c_2(baseClass: KClass<*>): KSerializer<*> = PolymorphicSerializer(baseClass as KClass<Any>)
