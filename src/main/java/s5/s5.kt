@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s5

import io.ktor.util.caseInsensitive
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** R8's outline that throws an IllegalStateException with the message. */
object M_2 {
    fun m(message: String): Nothing = throw IllegalStateException(message)
}

/** R8's merged holder: a string as Ktor's case-insensitive string. */
internal object E_2 {
    fun e(text: String) = text.caseInsensitive()
}

/** R8's merged holder: a serializer that also takes null. */
object C_2 {
    @Suppress("UNCHECKED_CAST")
    fun f(serializer: KSerializer<*>) = (serializer as KSerializer<Any>).nullable
}
