/*
 * Exposes DateStyle.DEFAULT as a plain static field through JvmField.
 */
package time

import app.util.DateStyle

object TimeZoneUtc {
    @JvmField
    val DEFAULT = DateStyle.DEFAULT
}
