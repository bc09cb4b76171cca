/*
 * Formats and parses dates in the two fixed patterns of DateStyle, building a new SimpleDateFormat
 * for each call.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** DEFAULT: day and time as the user reads them; UTC: the server's date format. */
enum class DateStyle(val pattern: String) {
    DEFAULT("dd.MM.yyyy HH:mm"),
    UTC("yyyy-MM-dd'T'HH:mm:ss'Z'"),
}

/**
 * A new formatter per call means no SimpleDateFormat instance is shared between threads; Locale.US
 * keeps the digits the same on every device.
 */
private fun DateStyle.format() = SimpleDateFormat(pattern, Locale.US).apply {
    // Only UTC pins the zone; DEFAULT uses the device's. The 'Z' in UTC's pattern is literal text,
    // so the zone must be set for it to hold.
    if (this@format == DateStyle.UTC) timeZone = TimeZone.getTimeZone("UTC")
}

fun formatDate(date: Date, style: DateStyle): String = style.format().format(date)

/** The inverse of formatDate; null when the text is not in that style. */
fun parseDate(text: String, style: DateStyle): Date? = runCatching { style.format().parse(text) }.getOrNull()
