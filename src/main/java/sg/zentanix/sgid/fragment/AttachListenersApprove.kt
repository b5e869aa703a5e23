package sg.zentanix.sgid.fragment

import common.Analytics
import common.LambdaBase
import o.UnaryFunction
import common.UnitResult

/** Logs the approval of the sgID request and lets the fragment carry it out. */
internal class AttachListenersApprove(private val fragment: SgidRequestAuthorisationFragment) : LambdaBase(1), UnaryFunction {
    override fun invoke(it: Any?): Any? {
        // Throws if analytics is null. The event is logged before approval, so it stays recorded
        // even if approval fails.
        val analytics: Analytics = fragment.analytics!!
        analytics.logEvent("sgid_request_approved", null)
        SgidRequestAuthorisationFragment.onRequestApproved(fragment)
        return UnitResult.Default
    }
}
