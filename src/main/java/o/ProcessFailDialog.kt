/*
 * Shows the general process-failure dialog tagged PROCESS_FAIL_DIALOG_TAG through
 * MessageDialogFragment.show when invoked, then returns UnitResult.INSTANCE. The title, message
 * and two button texts come from the fragment's string resources, and no document name is
 * involved. The phase and cycle counters in the companion object are shared by all instances and
 * advance through each call. The parity of cycle picks the value of the first boolean flag passed
 * to show.
 */
package o

import kotlin.jvm.internal.Lambda
internal class ProcessFailDialog(
    private val fragment: DocumentProcessFragment
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val phase0 = phase
        val i = phase0 and 0x6b
        val i1 = (phase0 xor 0x6b) or i
        // With i = p and 0x6b and i1 = p or 0x6b, i2 is phase0 + 0x6b. From phase 0, cycle becomes
        // 107 and i3 is 1.
        val i2 = (i and i1) + (i1 or i)
        cycle = i2 % 128
        val i3 = i2 % 2
        val manager = fragment.childFragmentManager
        if (i3 == 0) {
            // Deliberately throws on this counter branch.
            (null as ProcessFailDialog?)!!.superHashCode()
        }
        val dialogTitle = fragment.getString(2131952644)
        val phase1 = phase
        val i5 = phase1 and 0x15
        val i6 = (phase1 or 0x15) and i5.inv()
        val i7 = i5 shl 1
        val i8 = ((i6 or i7) shl 1) - (i6 xor i7)
        cycle = i8 % 128
        val i9 = i8 % 2
        val dialogMessage = fragment.getString(2131952693)
        val dismissBtnText = fragment.getString(2131951683)
        // cycle + 26 − 1 is cycle + 25, so from cycle 21, phase becomes 46.
        val i10 = cycle + 26 - 1
        phase = i10 % 128
        val neutralBtnText = fragment.getString(2131951664)
        if (i10 % 2 != 0) {
            val trap = (null as Array<Any>?)!!.size
        }
        val i11 = phase + 114 - 1
        cycle = i11 % 128
        val i12 = i11 % 2
        val phase2 = phase
        val i13 = (phase2 and 0x77.inv()) or (phase2.inv() and 0x77)
        val i14 = (phase2 and 0x77) shl 1
        val i15 = (i13 xor i14) + ((i14 and i13) shl 1)
        cycle = i15 % 128
        // i15 is phase2 + 0x77. An even value passes true as the first boolean flag and an odd
        // value passes false; the two calls are otherwise identical. From phase 46, i15 is 165, so
        // cycle is 37 and the false call runs.
        if (i15 % 2 == 0) {
            MessageDialogFragment.show(manager, "PROCESS_FAIL_DIALOG_TAG", dialogTitle, null, dialogMessage, dismissBtnText, neutralBtnText, true, false, true, false)
        } else {
            MessageDialogFragment.show(manager, "PROCESS_FAIL_DIALOG_TAG", dialogTitle, null, dialogMessage, dismissBtnText, neutralBtnText, false, false, true, false)
        }
        val result = UnitResult.INSTANCE
        val cycle0 = cycle
        val i17 = cycle0 and 0x25
        val i18 = ((cycle0 xor 0x25) or i17) shl 1
        val i19 = -((cycle0 or 0x25) and i17.inv())
        // i20 works out to cycle0 + 0x25, advancing phase after the dialog is requested, so 37 +
        // 37 leaves phase at 74.
        val i20 = (i18 xor i19) + ((i19 and i18) shl 1)
        phase = i20 % 128
        if (i20 % 2 != 0) {
            (null as ProcessFailDialog?)!!.superHashCode()
        }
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
