/*
 * Builds a fresh English formatter for 24-hour time as four digits with no separator, so 9:05 PM
 * renders as 2105.
 */
package o

import kotlin.jvm.internal.Lambda
import java.text.SimpleDateFormat
import java.util.Locale

internal object HourMinuteFormat : Lambda<Any>(0), () -> Any {
    private var counter = 0
    private var residue = 1

    init {
        // Counter bookkeeping; an even value throws
        val value = counter + 21
        residue = value % 128
        if (value % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(): Any {
        val format = SimpleDateFormat("HHmm", Locale.ENGLISH)
        val value = counter + 85
        residue = value % 128
        // counter stays 0, so value is always 85, which is odd, and this never throws.
        if (value % 2 == 0) {
            throw NullPointerException()
        }
        return format
    }
}
