/*
 * Builds a fresh English formatter for an unpadded date and a 12-hour time joined by a vertical
 * bar.
 */
package o

import kotlin.jvm.internal.Lambda
import java.text.SimpleDateFormat
import java.util.Locale

internal object DateTimeSeparatorFormat : Lambda<Any>(0), () -> Any {
    private var counter = 1
    private var residue = 0

    init {
        // Counter bookkeeping
        residue = (counter + 81) % 128
    }

    override fun invoke(): Any {
        val format = SimpleDateFormat("d MMM yyyy|h:mm a", Locale.ENGLISH)
        val value = residue + 1
        counter = value % 128
        // residue stays 82, so value is always 83 and this never throws.
        if (value % 2 == 0) {
            throw NullPointerException()
        }
        return format
    }
}
