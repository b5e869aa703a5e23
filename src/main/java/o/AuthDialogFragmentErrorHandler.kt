/*
 * Handles a biometrics message by logging it, prefixed with "Biometrics: ", against the
 * application, and then closing the dialog. The counters pick which of two logger argument sets is
 * used, and the dialog is closed in both cases.
 */
package o

import android.app.Application
import kotlin.jvm.internal.Lambda

internal class AuthDialogFragmentErrorHandler(
    private val application: Application,
    private val dialog: AuthDialogFragment
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val i = primaryCounter + 90
        // Simplifies to i - 1, that is primaryCounter + 89, so from 1 secondaryCounter becomes 90.
        val i2 = i.inv() + ((i and 0.inv()) shl 1)
        secondaryCounter = i2 % 128
        val i3 = i2 % 2
        // A null message is allowed and is appended as the text null. A value that is not a
        // CharSequence throws ClassCastException.
        val sequence = p1 as CharSequence?
        val logger = AppLogger.Companion
        val builder = StringBuilder().append("Biometrics: ")
        val i4 = secondaryCounter + 33
        primaryCounter = i4 % 128
        val i5 = i4 % 2
        val message = builder.append(sequence).toString()
        val n1 = primaryCounter
        val i6 = n1 and 41
        // Equals n1 + 41. From the initial state primaryCounter is 123 here, which gives 164, so
        // the even branch logs.
        val i7 = i6 + ((n1 xor 41) or i6)
        secondaryCounter = i7 % 128
        if (i7 % 2 != 0) {
            logger.log(message, application, 0, true, null, 94)
        } else {
            logger.log(message, application, 1, false, null, 24)
        }
        AuthDialogFragment.closeDialog(dialog)
        val result = Unit
        val n2 = primaryCounter
        val i8 = (n2 xor 20) + ((n2 and 20) shl 1) - 1
        secondaryCounter = i8 % 128
        if (i8 % 2 == 0) {
            return result
        }
        val length = (null as Array<Any?>?)!!.size
        return result
    }

    private companion object {
        // Rolling counters; their parity decides which branch runs
        var primaryCounter = 1
        var secondaryCounter = 0
    }
}
