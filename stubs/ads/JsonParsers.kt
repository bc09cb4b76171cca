// Stand-in for DivKit's JSON parser helpers (com.yandex.div, no registry serves them here): only
// the validator the app's code calls.
package com.yandex.div.internal.parser

object JsonParsers {
    /** The validator that accepts every value. */
    @JvmStatic
    fun b(value: Any?): Boolean = true
}
