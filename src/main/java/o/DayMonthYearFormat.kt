/*
 * Builds a fresh English formatter for a zero-padded day, an abbreviated month and a four-digit
 * year.
 */
package o

import kotlin.jvm.internal.Lambda
import java.text.SimpleDateFormat
import java.util.Locale

internal object DayMonthYearFormat : Lambda<Any>(0), () -> Any {
    private var counter = 1
    private var residue = 0

    init {
        // Counter bookkeeping; an odd value throws
        val value = counter + 117
        residue = value % 128
        // counter is 1 here, so value is 118, which is even, and init completes.
        if (value % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun invoke(): Any {
        val format = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        val value = counter + 113
        residue = value % 128
        return format
    }
}
