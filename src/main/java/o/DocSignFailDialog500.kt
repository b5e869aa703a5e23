/*
 * Builds and shows the failure dialog tagged PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_500 when invoked.
 * invoke() creates the MessageDialogFragment itself and fills a Bundle with the title, the message
 * formatted with docName, the button texts and fixed flags. It attaches the Bundle as the
 * fragment's arguments and calls showNow. Title, negative and neutral texts are stored only when
 * they are not blank. The phase and cycle counters in the companion object are shared by all
 * instances and advance on every call, and their parity decides the AUTO_DISMISS value.
 */
package o

import kotlin.jvm.internal.Lambda
import android.os.Bundle

internal class DocSignFailDialog500(
    private val fragment: DocumentProcessFragment,
    private val docName: String?
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // cycle + 117 − 1 − 1 is cycle + 115, so from the starting cycle of 1, phase becomes 116.
        val i = cycle + 117 - 1 - 1
        phase = i % 128
        val i1 = i % 2
        val manager = fragment.childFragmentManager
        val dialogTitle: String? = fragment.getString(2131952696)
        val phase0 = phase
        // AND plus OR counts each bit of both operands once, so i2 is phase0 + 0x3b. From phase
        // 116, cycle becomes 175 % 128 = 47.
        val i2 = (phase0 and 0x3b) + (phase0 or 0x3b)
        cycle = i2 % 128
        val i3 = i2 % 2
        val cycle0 = cycle
        val i4 = (cycle0 and 0x1a) + (cycle0 or 0x1a) - 1
        phase = i4 % 128
        val i5 = i4 % 2
        val dialogMessage = fragment.getString(2131952241, docName)
        val unitBtnText = fragment.getString(2131951683)
        val cycle1 = cycle
        val i6 = cycle1 xor 0x49
        val i7 = (cycle1 and 0x49) shl 1
        val i8 = ((i6 or i7) shl 1) - (i7 xor i6)
        phase = i8 % 128
        val i9 = i8 % 2
        val dismissBtnText: String? = fragment.getString(2131952401)
        val neutralBtnText: String? = fragment.getString(2131951664)
        val phase1 = phase
        val i10 = (phase1 and 8) + (phase1 or 8)
        val i11 = ((i10 or -1) shl 1) - i10.inv()
        cycle = i11 % 128
        val i12 = i11 % 2
        val phase2 = phase
        val i13 = phase2 and 0x41
        // This reduces to 2·(p or 0x41) − (p xor 0x41), which is phase2 + 0x41. From phase 120,
        // cycle becomes 57.
        val i14 = (((phase2 xor 0x41) or i13) shl 1) - (-((phase2 or 0x41) and i13.inv())).inv() - 1
        cycle = i14 % 128
        val i15 = i14 % 2
        val dialog = MessageDialogFragment()
        val data = Bundle()
        val phase3 = phase
        val i16 = ((phase3 or 0x3e) shl 1) - (phase3 xor 0x3e)
        val i17 = ((i16 or -1) shl 1) - i16.inv()
        cycle = i17 % 128
        // The positive button text is always stored with no blank check, unlike the title and the
        // other two buttons.
        data.putString("POSITIVE_TEXT", unitBtnText)
        if (i17 % 2 == 0) {
            // Deliberately throws on this counter branch.
            (null as DocSignFailDialog500?)!!.superHashCode()
        }
        // DIALOG_TITLE is written only for a non-blank title. Otherwise the key is left out of the
        // Bundle and only cycle moves.
        if (dialogTitle != null && !TextUtil.isBlank(dialogTitle)) {
            val phase4 = phase
            val i18 = phase4 and 0x69
            val i19 = (((phase4 xor 0x69) or i18) shl 1) - (-((phase4 or 0x69) and i18.inv())).inv() - 1
            cycle = i19 % 128
            val i20 = i19 % 2
            val i21 = cycle + 83 - 1 - 1
            phase = i21 % 128
            val i22 = i21 % 2
            val phase5 = phase
            val i23 = ((phase5 or 0x34) shl 1) - (phase5 xor 0x34) - 1
            cycle = i23 % 128
            val i24 = i23 % 2
            data.putString("DIALOG_TITLE", dialogTitle)
            val cycle2 = cycle
            val i25 = ((cycle2 or 0x2c) shl 1) - (cycle2 xor 0x2c) - 1
            phase = i25 % 128
            val i26 = i25 % 2
        } else {
            val phase4 = phase
            val i18 = (phase4 and 0x11) - (phase4 or 0x11).inv() - 1
            cycle = i18 % 128
            val i19 = i18 % 2
        }
        // showNegative stays false for a null text. It becomes true only when TextUtil.isBlank
        // reports the text as not blank, and only then is NEGATIVE_TEXT written.
        var showNegative = false
        if (dismissBtnText != null) {
            val phase6 = phase
            val i27 = ((phase6 xor 0x15) or (phase6 and 0x15)) shl 1
            val i28 = -((phase6.inv() and 0x15) or (phase6 and 0x15.inv()))
            val i29 = (i27 xor i28) + ((i28 and i27) shl 1)
            cycle = i29 % 128
            val dismissBlank = TextUtil.isBlank(dismissBtnText)
            if (i29 % 2 == 0) {
                val trap = 33 / 0
            }
            showNegative = !dismissBlank
        }
        if (showNegative) {
            val phase7 = phase
            val i30 = (phase7 and 7.inv()) or (phase7.inv() and 7)
            val i31 = (phase7 and 7) shl 1
            val i32 = (i30 xor i31) + ((i31 and i30) shl 1)
            cycle = i32 % 128
            val i33 = i32 % 2
            val cycle3 = cycle
            val i34 = cycle3 and 0x51
            val i35 = (cycle3 or 0x51) and i34.inv()
            val i36 = -(-(i34 shl 1))
            val i37 = ((i35 or i36) shl 1) - (i35 xor i36)
            phase = i37 % 128
            val i38 = i37 % 2
            val cycle4 = cycle
            val i39 = (cycle4 xor 0x37) + ((cycle4 and 0x37) shl 1)
            phase = i39 % 128
            val i40 = i39 % 2
            data.putString("NEGATIVE_TEXT", dismissBtnText)
            val cycle5 = cycle
            val i41 = (((cycle5 xor 0x5b) or (cycle5 and 0x5b)) shl 1) - ((cycle5.inv() and 0x5b) or (cycle5 and 0x5b.inv()))
            phase = i41 % 128
            val i42 = i41 % 2
        } else {
            val phase7 = phase
            val i30 = (phase7 and 0x6b.inv()) or (phase7.inv() and 0x6b)
            val i31 = (phase7 and 0x6b) shl 1
            val i32 = (i30 and i31) + (i31 or i30)
            cycle = i32 % 128
            val i33 = i32 % 2
        }
        // The neutral button follows the same rule as the negative one and decides whether
        // NEUTRAL_TEXT is written.
        var showNeutral = false
        if (neutralBtnText != null) {
            val phase8 = phase
            val i43 = phase8 and 0x1f
            val i44 = i43 - (-(-((phase8 xor 0x1f) or i43))).inv() - 1
            cycle = i44 % 128
            val neutralBlank = TextUtil.isBlank(neutralBtnText)
            if (i44 % 2 == 0) {
                val trap = (null as Array<Any>?)!!.size
            }
            showNeutral = !neutralBlank
        }
        if (showNeutral) {
            val phase9 = phase
            val i45 = phase9 and 0x17
            val i46 = i45 - ((phase9 xor 0x17) or i45).inv() - 1
            cycle = i46 % 128
            val i47 = cycle + 32 - 1
            phase = i47 % 128
            data.putString("NEUTRAL_TEXT", neutralBtnText)
            if (i47 % 2 != 0) {
                val trap = 40 / 0
            }
        } else {
            val phase9 = phase
            val i45 = phase9 and 0x1f
            val i46 = i45 + ((phase9 xor 0x1f) or i45)
            cycle = i46 % 128
            val i47 = i46 % 2
        }
        // The message, copy flag and dialog type are stored on every call. The type value is
        // passed as it stands.
        data.putString("CONTENT_TEXT", dialogMessage)
        data.putBoolean("TEXT_COPY", false)
        data.putInt("DIALOG_TYPE", 8)
        val cycle6 = cycle
        val i48 = (cycle6 xor 0x41) + ((cycle6 and 0x41) shl 1)
        phase = i48 % 128
        val i49 = i48 % 2
        val cancelBehavior = booleanArrayOf(false, false)
        // phase + 76 − 0 − 1 is phase + 75. An even result stores AUTO_DISMISS false and an odd
        // result stores true, while CANCEL_BEHAVIOR is the same two-false array in both branches.
        // For example, phase 10 gives 85, which is odd, so AUTO_DISMISS is true.
        val i50 = phase + 76 - 0 - 1
        cycle = i50 % 128
        if (i50 % 2 == 0) {
            data.putBooleanArray("CANCEL_BEHAVIOR", cancelBehavior)
            data.putBoolean("AUTO_DISMISS", false)
        } else {
            data.putBooleanArray("CANCEL_BEHAVIOR", cancelBehavior)
            data.putBoolean("AUTO_DISMISS", true)
        }
        // The Bundle becomes the fragment's arguments before it is shown, so every key written
        // above travels with it.
        dialog.arguments = data
        // showNow commits the transaction immediately, and FragmentManager throws
        // IllegalStateException if that happens after the host's state is saved. Here the
        // exception is only logged, so shown is false and invoke() still returns
        // UnitResult.INSTANCE.
        val shown = try {
            dialog.showNow(manager, "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_500")
            true
        } catch (ex: IllegalStateException) {
            DebugLog.tree.debug(null, "Debug -- %s error occurred, exception message -- %s", "IllegalStateException", ex.message.toString())
            false
        }
        // A successful show only advances cycle; nothing else reads shown.
        if (shown) {
            val phase10 = phase
            val i51 = phase10 and 0x37
            val i52 = i51 + ((phase10 xor 0x37) or i51)
            cycle = i52 % 128
            val i53 = i52 % 2
        }
        val result = UnitResult.INSTANCE
        // phase advances on every exit, whether or not the dialog appeared.
        val i54 = cycle + 93
        phase = i54 % 128
        val i55 = i54 % 2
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
