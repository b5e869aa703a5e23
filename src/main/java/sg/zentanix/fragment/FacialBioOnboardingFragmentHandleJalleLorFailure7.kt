package sg.zentanix.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to retry; receiver must be a FacialBioOnboardingFragment.
 */
internal class FacialBioOnboardingFragmentHandleJalleLorFailure7(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, FacialBioOnboardingFragment::class.java, "retry", "retry()V", 0),
    Function0<Unit> {

    override fun invoke() {
        (receiver as FacialBioOnboardingFragment).retry()
    }
}
