/*
 * Zero-argument callback that gathers the owner's child fragment manager and three strings loaded
 * from resource ids, the message string being read through the same owner held as a Fragment. It
 * passes all of these, with the fixed tag FINGERPRINT_DIAG_FRAG_TAG, to cancel on the shared
 * ComponentRuntime.cancel object. Both sides of each parity test do the same work; only the
 * companion counters differ afterwards.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment

internal class FingerprintDiagLambda(private val owner: doWriteAppExceptionMarker) : Lambda<Unit>(0), () -> Unit {

    override fun invoke(): Unit {
        var seed = stateA
        val mixed = (seed and 0x33.inv()) or (seed.inv() and 0x33)
        val carry = -(-((seed and 0x33) shl 1))
        // mixed is seed xor 0x33 and carry is the doubled shared bits. Twice their or minus their
        // xor is their sum, so next is seed + 51, giving 51 from stateA 0.
        var next = ((mixed or carry) shl 1) - (carry xor mixed)
        stateB = next % 128
        val runtime: ComponentRuntime.INotificationSideChannel
        val childFragmentManager: shouldUpRecreateTask
        if (next % 2 == 0) {
            runtime = ComponentRuntime.cancel
            childFragmentManager = owner.childFragmentManager
            30 / 0
        } else {
            runtime = ComponentRuntime.cancel
            childFragmentManager = owner.childFragmentManager
        }

        seed = stateB
        val common = seed and 0x35
        val diff = (seed or 0x35) and common.inv()
        val doubled = common shl 1
        next = ((diff or doubled) shl 1) - (diff xor doubled)
        stateA = next % 128
        val titleText: String
        val fragment: Fragment
        if (next % 2 == 0) {
            titleText = owner.getString(2131952721)
            fragment = owner
        } else {
            titleText = owner.getString(2131952721)
            fragment = owner
            (null as FingerprintDiagLambda?)!!.hashCode()
        }

        seed = stateA
        next = ((seed or 0x61) shl 1) - (seed xor 0x61)
        stateB = next % 128
        val messageText = fragment.getString(2131951664)
        val buttonText = owner.getString(2131952309)

        seed = stateA
        next = (seed xor 0x3d) + ((seed and 0x3d) shl 1)
        stateB = next % 128
        val order: Unit
        if (next % 2 == 0) {
            runtime.cancel(childFragmentManager, "FINGERPRINT_DIAG_FRAG_TAG", titleText, messageText, buttonText)
            order = Unit
            (null as FingerprintDiagLambda?)!!.hashCode()
        } else {
            runtime.cancel(childFragmentManager, "FINGERPRINT_DIAG_FRAG_TAG", titleText, messageText, buttonText)
            order = Unit
        }

        val sum = stateB + 55 - 1
        // and with -1 keeps sum unchanged and or with -1 is -1, so next is stateB + 53.
        next = (sum and 0.inv()) + (sum or -1)
        stateA = next % 128
        if (next % 2 != 0) {
            88 / 0
        }
        return order
    }

    // Rolling counters whose parity selects between equivalent branches.
    private companion object {
        var stateA = 0
        var stateB = 1
    }
}
