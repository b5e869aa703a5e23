package sg.zentanix.fragment

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FacialBioOnboardingFragmentHandleJalleLorFailure1
/**
 * The receiver must be a FacialBioOnboardingFragment, since invoke casts it before calling retry.
 */
internal constructor(receiver: Any?) : FunctionReferenceImpl(0, receiver, FacialBioOnboardingFragment::class.java, "retry", "retry()V", 0), Function0<Unit> {
    public override fun invoke(): Unit = (this.receiver as FacialBioOnboardingFragment).retry()
}
