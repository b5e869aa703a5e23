package sg.zentanix.sgid.fragment

import common.Analytics
import common.LambdaBase
import o.UnaryFunction
import common.UnitResult
import sg.zentanix.sgid.utility.sgid.SgidNavigationUtil

/** Logs the decline of the sgID request, leaves the flow and closes the activity. */
internal class AttachListenersDecline(private val fragment: SgidRequestAuthorisationFragment) : LambdaBase(1), UnaryFunction {
    override fun invoke(it: Any?): Any? {
        // Throws if analytics is null, so nothing gets closed.
        val analytics: Analytics = fragment.analytics!!
        analytics.logEvent("sgid_request_declined", null)
        // requireActivity throws once the fragment is detached. The flow is closed before the
        // activity finishes.
        SgidNavigationUtil.closeFlow(fragment.requireActivity())
        val activity = fragment.requireActivity()
        activity.finish()
        return UnitResult.Default
    }
}
