package o

import kotlin.jvm.internal.Lambda
import java.text.SimpleDateFormat
import java.util.Locale

internal object DayMonthYearTimeFormat : Lambda<Any>(0), () -> Any {
    private var counter = 0
    private var residue = 1

    init {
        // Counter bookkeeping; an even value throws
        val value = counter + 23
        residue = value % 128
        // counter 0 gives 23, which is odd, so init passes.
        if (value % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun invoke(): Any {
        val format = SimpleDateFormat("dd MMM yyyy    hh:mm a", Locale.ENGLISH)
        val value = counter + 87
        residue = value % 128
        // counter is never reassigned, so value is always 87 and this never throws.
        if (value % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return format
    }
}
