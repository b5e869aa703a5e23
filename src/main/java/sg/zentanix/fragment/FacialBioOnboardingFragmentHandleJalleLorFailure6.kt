package sg.zentanix.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to gotoTutorial; the receiver must be a FacialBioOnboardingFragment.
 */
internal class FacialBioOnboardingFragmentHandleJalleLorFailure6(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, FacialBioOnboardingFragment::class.java, "gotoTutorial", "gotoTutorial()V", 0),
    Function0<Unit> {

    override fun invoke() {
        (receiver as FacialBioOnboardingFragment).gotoTutorial()
    }
}
