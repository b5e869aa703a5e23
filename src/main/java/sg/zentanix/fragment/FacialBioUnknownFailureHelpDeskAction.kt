package sg.zentanix.fragment


/**
 * Bound reference to gotoHelpDesk; invoke casts, so the receiver must be the fragment.
 */
internal class FacialBioUnknownFailureHelpDeskAction(private val receiver: Any?) :
    Function0<Unit> {

    override fun invoke() {
        (receiver as FacialBioOnboardingFragment).gotoHelpDesk()
    }
}
