package L2

import io.ktor.utils.io.charsets.name
import java.nio.charset.Charset

/** R8's merged holder: a charset's name. */
object a_2 {
    fun u(charset: Charset) = charset.name
}
