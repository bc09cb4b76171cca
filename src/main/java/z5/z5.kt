@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z5

import io.ktor.util.AttributeKey
import io.ktor.util.CaseInsensitiveString

// R8's names for io.ktor.util: a plugin's key and a case-insensitive string with its content.

typealias a_2 = AttributeKey<*>
internal typealias h_2 = CaseInsensitiveString

internal val h_2.a: String get() = content
