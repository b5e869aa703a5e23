package sg.zentanix.fragment


/**
 * Bound reference to goto1FA; receiver must be a FacialBioOnboardingFragment.
 */
internal class FacialBioUserTimeout1FAAction(private val receiver: Any?) :
    Function0<Unit> {

    override fun invoke() {
        (receiver as FacialBioOnboardingFragment).goto1FA()
    }
}
