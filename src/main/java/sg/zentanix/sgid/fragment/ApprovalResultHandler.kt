/*
 * Routes the consent decision: approval logs an approved event and calls authenticate with 242,
 * while decline logs a declined event and marks the request rejected.
 */
package sg.zentanix.sgid.fragment

internal class ApprovalResultHandler(
    private val fragment: SgidRequestAuthorisationFragment
) : (Boolean) -> Unit {
    override fun invoke(z: Boolean) {
        if (z) {
            this.fragment.analytics.logEvent("sgid_request_approved", null)
            SgidRequestAuthorisationFragment.authenticate(this.fragment, 242)
        } else {
            this.fragment.analytics.logEvent("sgid_request_declined", null)
            markRejected(this.fragment)
        }
    }
}
