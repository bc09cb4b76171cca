package util

/** The whole amount typed into a budget field: its digits, 0 when there are none. */
fun parseRangeValue(text: String): Int = text.filter(Char::isDigit).take(9).toIntOrNull() ?: 0
