/*
 * Returns a fresh English "hh:mm a" formatter from a singleton lambda and updates companion
 * counters as a side effect.
 */
package o

import kotlin.jvm.internal.Lambda
import java.text.SimpleDateFormat
import java.util.Locale

internal class HourMinuteFormatFactory : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        // counter holds 17 after init and is not changed here, so state is set to 88 on every
        // call.
        val i3 = counter + 71
        state = i3 % 128
        return simpleDateFormat
    }

    companion object {
        private var counter = 1

        @JvmField
        val instance = HourMinuteFormatFactory()
        private var state = 0

        init {
            // An even step value aborts initialisation.
            val step = state + 17
            // With state at 0, step is 17, which is odd, so init finishes with counter at 17.
            counter = step % 128
            if (step % 2 == 0) throw ArithmeticException("/ by zero")
        }
    }
}
