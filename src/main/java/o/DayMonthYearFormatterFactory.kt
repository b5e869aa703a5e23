/*
 * Hands out an English day-month-year formatter built by DatePatternFormatter.create through a
 * singleton lambda, while companion counters decide whether a call returns or throws.
 */
package o

import kotlin.jvm.internal.Lambda
import java.util.Locale

internal class DayMonthYearFormatterFactory : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // state is never reassigned and stays 0, so i is 59, which is odd, and the normal path
        // below runs.
        val i = (state + 60) - 1
        counter = i % 128
        // An even step value builds the formatter but then aborts.
        if (i % 2 == 0) {
            DatePatternFormatter.create("dd MMM yyyy", Locale.ENGLISH)
            throw NullPointerException()
        }
        val formatter = DatePatternFormatter.create("dd MMM yyyy", Locale.ENGLISH)
        // Each successful call leaves counter at 75.
        counter = (state + 75) % 128
        return formatter
    }

    companion object {
        private var counter = 1

        @JvmField
        val instance = DayMonthYearFormatterFactory()
        private var state = 0

        init {
            // With state still 0, step is 29, which is odd, so initialisation completes with
            // counter at 29.
            val step = state + 29
            counter = step % 128
            if (step % 2 == 0) throw NullPointerException()
        }
    }
}
