/*
 * Stores the consent choice on the fragment, logs an event whose name depends on the choice and on
 * whether consent v2 is enabled, then hands the choice to the view model.
 */
package sg.zentanix.fragment

class SgVerifyScreensConsentLambda(private val fragment: SgVerifyFragment) : Function1<Boolean, Unit> {
    override fun invoke(consent: Boolean) {
        fragment.currentConsent = consent
        val event = if (fragment.viewModel.isConsentV2Enabled) {
            if (fragment.currentConsent) "sg_verify_consent_v2"
            else "sg_verify_cancel_v2"
        } else {
            if (fragment.currentConsent) "sg_verify_allow_v1"
            else "sg_verify_cancel_v1"
        }
        fragment.logFirebaseEvent(event)
        fragment.viewModel.updateConsent(consent)
    }
}
