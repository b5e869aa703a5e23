/*
 * Shows the general error message dialog under the owner fragment's child fragment manager, then
 * returns NoResult.INSTANCE so the action fits a value-returning function. Three strings are read
 * from the owner's resources and passed by position. The dialog is registered under a fixed tag.
 */
package o

import kotlin.jvm.internal.Lambda
internal class GeneralErrorAction(private val owner: DialogHostFragment) : Lambda<Any>(0), () -> Any {
    // Parity counters; some states make invoke() throw on purpose.
    private companion object {
        private var branchState = 1
        private var flowState = 0
    }

    override fun invoke(): Any {
        val i = flowState + 95
        branchState = i % 128
        // The dialog helpers are reached through the MessageDialog companion. Using the child
        // fragment manager nests the dialog under the owner fragment rather than its activity.
        val all = MessageDialog.Companion
        val childFragmentManager = if (i % 2 != 0) {
            owner.childFragmentManager
        } else {
            val childFragmentManager = owner.childFragmentManager
            (null as Array<Any>?)!!.size
            childFragmentManager
        }
        val i2 = flowState + 31
        branchState = i2 % 128
        // Fragment.getString needs an attached context, so invoking this on a detached owner
        // throws IllegalStateException before any dialog is shown.
        val onClickPositive: String = owner.getString(2131951793)
        val i5 = flowState + 71
        branchState = i5 % 128
        val onClickNegative: String = owner.getString(2131951877)
        if (i5 % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
        val message: String = owner.getString(2131951677)
        val i6 = branchState + 25
        flowState = i6 % 128
        if (i6 % 2 != 0) {
            (null as GeneralErrorAction?)!!.hashCode()
        }
        val i10 = flowState + 67
        branchState = i10 % 128
        if (i10 % 2 == 0) {
            92 / 0
        }
        val i13 = flowState + 43
        branchState = i13 % 128
        val i17 = branchState + 53
        flowState = i17 % 128
        // The fixed tag lets the fragment manager look this dialog up by name. The four booleans
        // are passed through unchanged, so their meaning is decided inside showMessageDialog.
        all.showMessageDialog(
            childFragmentManager,
            "GENERAL_ERROR_DIALOG_FRAG_TAG",
            onClickPositive,
            2131231011,
            onClickNegative,
            message,
            false,
            false,
            true,
            false
        )
        if (i17 % 2 != 0) {
            (null as Array<Any>?)!!.size
        }
        return NoResult.INSTANCE
    }
}
