/*
 * Closes the given dialog through AuthDialogFragment.closeDialog when invoked and returns Unit,
 * stepping both counters around the call.
 */
package o

import kotlin.jvm.internal.Lambda

internal class AuthDialogFragmentCloseAction(
    private val dialog: AuthDialogFragment
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val i = primaryCounter + 79
        secondaryCounter = i % 128
        val i2 = i % 2
        AuthDialogFragment.closeDialog(dialog)
        val result = Unit
        val n = secondaryCounter
        val i3 = n and 19
        // Equals n + 19. Starting from 1, secondaryCounter becomes 80 and then primaryCounter
        // becomes 99.
        val i4 = (((n xor 19) or i3) shl 1) - ((n or 19) and i3.inv())
        primaryCounter = i4 % 128
        val i6 = i4 % 2
        return result
    }

    private companion object {
        // Rolling counters, updated on every call
        var primaryCounter = 1
        var secondaryCounter = 0
    }
}
