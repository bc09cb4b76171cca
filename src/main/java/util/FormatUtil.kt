/*
 * Exposes formatAmount as a static method through JvmStatic.
 */
package util

import app.text.formatAmount

object FormatUtil {
    @JvmStatic
    fun format(amount: Int): String = formatAmount(amount)
}
