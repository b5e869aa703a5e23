/*
 * Builds a fresh English formatter for 12-hour time, AM/PM and zone name, zoned by
 * IdManager.getTimeZone().
 */
package o

import kotlin.jvm.internal.Lambda
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

internal object ZonedTimeFormat : Lambda<Any>(0), () -> Any {
    private var counter = 1
    private var residue = 0

    init {
        // Counter bookkeeping
        residue = (counter + 123) % 128
    }

    override fun invoke(): Any {
        val format: DateFormat = SimpleDateFormat("hh:mm a z", Locale.ENGLISH)
        counter = (residue + 45) % 128
        format.setTimeZone(IdManager.getTimeZone())
        val value = counter + 99
        residue = value % 128
        // residue starts at 124 and each call moves it by 16 mod 128 (12, 28, 44...), staying
        // even, so value stays even and this never throws.
        if (value % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return format
    }
}
