@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package B6

import kotlin.reflect.KClass
import kotlinx.serialization.internal.isInterface

/** R8's merged holder: whether a class is an interface. */
object d0_2 {
    fun g(klass: KClass<*>) = klass.isInterface()
}
