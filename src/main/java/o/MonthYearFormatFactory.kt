/*
 * Creates an English formatter that gives the full month name followed by a four-digit year,
 * served from a singleton lambda.
 */
package o

import kotlin.jvm.internal.Lambda
import java.text.SimpleDateFormat
import java.util.Locale

internal class MonthYearFormatFactory : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val format = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
        val value = index
        // (v or 111) * 2 - (v xor 111) equals v + 111. With index fixed at 0, this is 111, so
        // counter becomes 111.
        val step = ((value or 111) shl 1) - (value xor 111)
        counter = step % 128
        return format
    }

    companion object {
        private var counter = 1
        private var index = 0

        @JvmField
        val instance = MonthYearFormatFactory()

        init {
            // An even step value aborts initialisation.
            val step = index + 113
            // step is 0 + 113 = 113, which is odd, so init completes.
            counter = step % 128
            if (step % 2 == 0) throw NullPointerException()
        }
    }
}
