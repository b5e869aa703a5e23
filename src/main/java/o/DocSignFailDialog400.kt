/*
 * Shows the failure dialog tagged PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_400 on the fragment's child
 * fragment manager when invoked as a no-argument function, then returns UnitResult.INSTANCE.
 * invoke() reads four strings from the fragment's resources, with docName as the message's format
 * argument, and passes them to MessageDialogFragment.show with fixed flags. Between steps it
 * advances the phase and cycle counters in the companion object. All instances share these
 * counters, and each call continues from the values the previous call left.
 */
package o

import kotlin.jvm.internal.Lambda
internal class DocSignFailDialog400(
    private val fragment: DocumentProcessFragment,
    private val docName: String?
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val i = cycle + 18
        // ((i or -1) shl 1) - i.inv() works out to -2 + i + 1, so i1 is cycle + 17. From the
        // starting cycle of 1, phase becomes 18.
        val i1 = ((i or -1) shl 1) - i.inv()
        phase = i1 % 128
        val i2 = i1 % 2
        val manager = fragment.childFragmentManager
        val phase0 = phase
        val i4 = ((phase0 xor 5) or (phase0 and 5)) shl 1
        val i5 = -((phase0.inv() and 5) or (phase0 and 5.inv()))
        // i4 + i5 equals 2·(p or 5) − (p xor 5), which is phase0 + 5, so cycle becomes 18 + 5 =
        // 23. The % 128 keeps both counters in 0..127.
        val i6 = ((i4 or i5) shl 1) - (i5 xor i4)
        cycle = i6 % 128
        val i7 = i6 % 2
        val dialogTitle = fragment.getString(2131952696)
        val phase1 = phase
        val i9 = phase1 xor 0x63
        val i10 = ((phase1 and 0x63) or i9) shl 1
        val i11 = -i9
        val i12 = ((i10 or i11) shl 1) - (i10 xor i11)
        cycle = i12 % 128
        val i13 = i12 % 2
        val cycle0 = cycle
        // The double negation cancels, and subtracting the inverse of 2·(c and 0x51) adds it back
        // plus one. So i14 is cycle0 + 0x51, and 117 + 81 = 198 leaves phase at 70.
        val i14 = (cycle0 xor 0x51) - (-(-((cycle0 and 0x51) shl 1))).inv() - 1
        phase = i14 % 128
        val i15 = i14 % 2
        val dialogMessage = fragment.getString(2131952232, docName)
        val i16 = phase + 54 - 1
        cycle = i16 % 128
        val dismissBtnText = fragment.getString(2131951677)
        val neutralBtnText = fragment.getString(2131952401)
        if (i16 % 2 == 0) {
            // Deliberately throws on this counter branch.
            (null as DocSignFailDialog400?)!!.superHashCode()
        }
        val phase2 = phase
        val i18 = (phase2 and 0x5e) + (phase2 or 0x5e)
        val i19 = i18.inv() + ((i18 and 0.inv()) shl 1)
        cycle = i19 % 128
        if (i19 % 2 == 0) {
            val trap = 80 / 0
        }
        val cycle1 = cycle
        val i20 = (cycle1 and 0x31.inv()) or (cycle1.inv() and 0x31)
        val i21 = (cycle1 and 0x31) shl 1
        val i22 = (i20 xor i21) + ((i21 and i20) shl 1)
        phase = i22 % 128
        val i23 = i22 % 2
        // The counters only steer branches. The dialog's content comes solely from the four
        // strings read above and the fixed tag and flags here.
        MessageDialogFragment.show(manager, "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_400", dialogTitle, null, dialogMessage, dismissBtnText, neutralBtnText, false, false, true, false)
        val result = UnitResult.INSTANCE
        val cycle2 = cycle
        val i24 = ((cycle2 and 0x3b.inv()) or (cycle2.inv() and 0x3b)) - (-(-((cycle2 and 0x3b) shl 1))).inv() - 1
        phase = i24 % 128
        val i25 = i24 % 2
        return result
    }

    private fun superHashCode(): Int {
        return super.hashCode()
    }

    // Branch counters; their parity picks the paths taken in invoke().
    private companion object {
        var phase = 0
        var cycle = 1
    }
}
