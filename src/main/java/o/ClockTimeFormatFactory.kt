/*
 * Supplies a fresh English 12-hour clock formatter, such as "09:05 PM", through a shared singleton
 * lambda.
 */
package o

import kotlin.jvm.internal.Lambda
import java.text.SimpleDateFormat
import java.util.Locale

internal class ClockTimeFormatFactory : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val format = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        // Because index is never reassigned and stays 0, counter is set to 27 on every call.
        counter = (index + 27) % 128
        return format
    }

    companion object {
        private var counter = 1
        private var index = 0

        @JvmField
        val instance = ClockTimeFormatFactory()

        init {
            counter = (index + 22 + 0 - 1) % 128
        }
    }
}
