/*
 * Shows the network connection confirm dialog under the owner fragment's child fragment manager,
 * then returns NoResult.INSTANCE. Four strings are read from the owner's resources in a fixed
 * order and passed by position to showConfirmDialog.
 */
package o

import kotlin.jvm.internal.Lambda
internal class NetworkErrorAction(private val owner: DialogHostFragment) : Lambda<Any>(0), () -> Any {
    // Parity counters; some states make invoke() throw on purpose.
    private companion object {
        private var branchState = 0
        private var flowState = 1
    }

    override fun invoke(): Any {
        val i1 = branchState + 75
        flowState = i1 % 128
        val all = MessageDialog.Companion
        val childFragmentManager = owner.childFragmentManager
        val i4 = branchState + 99
        flowState = i4 % 128
        // Each getString here needs the owner to be attached; on a detached owner it throws
        // IllegalStateException before the dialog is shown.
        val string = owner.getString(2131952728)
        if (i4 % 2 == 0) {
            29 / 0
        }
        val onClickPositive = owner.getString(2131952729)
        val i8 = flowState + 67
        branchState = i8 % 128
        val onClickNegative = owner.getString(2131951683)
        val string2 = owner.getString(2131951664)
        val i12 = branchState + 41
        flowState = i12 % 128
        val i18 = branchState + 71
        flowState = i18 % 128
        if (i18 % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
        val i20 = branchState + 13
        flowState = i20 % 128
        // Null fills the fourth slot, and the tag differs from the other dialog tags, so each
        // dialog can be found or replaced on its own.
        all.showConfirmDialog(childFragmentManager, "NETWORK_CONNECTION_DIALOG_FRAG_TAG", string, null, onClickPositive, onClickNegative, string2, false, false, true, false)
        val i24 = branchState + 31
        flowState = i24 % 128
        val notifyPostRegistration = NoResult.INSTANCE
        if (i24 % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
        val i25 = flowState + 85
        branchState = i25 % 128
        return notifyPostRegistration
    }
}
