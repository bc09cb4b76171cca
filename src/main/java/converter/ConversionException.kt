package converter

import conversion.BaseConversionException

/**
 * Adds no state; the message and the optional cause go straight to the base class.
 */
class ConversionException(message: String, cause: Throwable?) : BaseConversionException(message, cause)
