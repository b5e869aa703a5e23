/*
 * Supplies a new English "dd/MM/yy" numeric date formatter from a singleton lambda.
 */
package o

import kotlin.jvm.internal.Lambda
import java.text.SimpleDateFormat
import java.util.Locale

internal class ShortDateFormatFactory : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val format = SimpleDateFormat("dd/MM/yy", Locale.ENGLISH)
        val value = state
        // (v and 63) + (63 or v) equals v + 63. With state at 1, this gives 64, so counter becomes
        // 64.
        val step = (value and 63) + (63 or value)
        counter = step % 128
        return format
    }

    companion object {
        private var counter = 0

        @JvmField
        val instance = ShortDateFormatFactory()
        private var state = 1

        init {
            // state is already 1 here, so counter starts at 114.
            counter = (state + 113) % 128
        }
    }
}
