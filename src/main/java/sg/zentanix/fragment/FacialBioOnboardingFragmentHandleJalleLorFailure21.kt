package sg.zentanix.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to goto1FA; receiver must be a FacialBioOnboardingFragment.
 */
internal class FacialBioOnboardingFragmentHandleJalleLorFailure21(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, FacialBioOnboardingFragment::class.java, "goto1FA", "goto1FA()V", 0),
    Function0<Unit> {

    override fun invoke() {
        (receiver as FacialBioOnboardingFragment).goto1FA()
    }
}
