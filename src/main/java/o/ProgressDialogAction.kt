/*
 * Shows a progress dialog under the owner fragment's child fragment manager, with a message read
 * from the owner's resources, then returns NoResult.INSTANCE. The companion counters are shared by
 * all instances, so their values carry over between calls on any owner.
 */
package o

import kotlin.jvm.internal.Lambda
internal class ProgressDialogAction(private val owner: DialogHostFragment) : Lambda<Any>(0), () -> Any {
    // Parity counters; some states make invoke() throw on purpose.
    private companion object {
        private var branchState = 0
        private var flowState = 1
    }

    override fun invoke(): Any {
        val i3 = flowState + 33
        branchState = i3 % 128
        val all = MessageDialog.Companion
        val childFragmentManager = if (i3 % 2 == 0) {
            owner.childFragmentManager
        } else {
            val childFragmentManager = owner.childFragmentManager
            (null as Array<Any>?)!!.size
            childFragmentManager
        }
        // Null fills the third argument. The message string is read at call time from an attached
        // owner, and a detached owner makes getString throw IllegalStateException.
        all.showProgressDialog(childFragmentManager, "PROGRESS_DIALOG_FRAG_TAG", null, owner.getString(2131952521))
        val i4 = branchState + 61
        flowState = i4 % 128
        val result = NoResult.INSTANCE
        if (i4 % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
        return result
    }
}
