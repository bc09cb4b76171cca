/*
 * Ktor content-conversion failure that carries a message and an optional underlying cause.
 */
package converter

import io.ktor.serialization.ContentConvertException

class ConversionException(message: String, cause: Throwable?) : ContentConvertException(message, cause)
