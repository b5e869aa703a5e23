package sg.zentanix.fragment


/**
 * Bound reference to retry; receiver must be a FacialBioOnboardingFragment.
 */
internal class FacialBioTooDarkRetryAction(private val receiver: Any?) :
    Function0<Unit> {

    override fun invoke() {
        (receiver as FacialBioOnboardingFragment).retry()
    }
}
