package sg.zentanix.fragment


/**
 * Bound reference to gotoTutorial; the receiver must be a FacialBioOnboardingFragment.
 */
internal class FacialBioTooBrightTutorialAction(private val receiver: Any?) :
    Function0<Unit> {

    override fun invoke() {
        (receiver as FacialBioOnboardingFragment).gotoTutorial()
    }
}
