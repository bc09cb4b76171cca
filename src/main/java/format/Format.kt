package format

import app.util.DateStyle
import app.util.formatDate
import java.util.Date

/** A date as the screens show it; no date is empty text. */
fun format(date: Date?, style: DateStyle): String = date?.let { formatDate(it, style) }.orEmpty()
