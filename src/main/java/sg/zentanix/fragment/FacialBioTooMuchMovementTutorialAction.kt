package sg.zentanix.fragment


/**
 * Bound reference to gotoTutorial; the receiver must be a FacialBioOnboardingFragment.
 */
internal class FacialBioTooMuchMovementTutorialAction(private val receiver: Any?) :
    Function0<Unit> {

    override fun invoke() {
        (receiver as FacialBioOnboardingFragment).gotoTutorial()
    }
}
