package sg.zentanix.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to gotoHelpDesk; invoke casts, so the receiver must be the fragment.
 */
internal class FacialBioOnboardingFragmentHandleJalleLorFailure22(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, FacialBioOnboardingFragment::class.java, "gotoHelpDesk", "gotoHelpDesk()V", 0),
    Function0<Unit> {

    override fun invoke() {
        (receiver as FacialBioOnboardingFragment).gotoHelpDesk()
    }
}
