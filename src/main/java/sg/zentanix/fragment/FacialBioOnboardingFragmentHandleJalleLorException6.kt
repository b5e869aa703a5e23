package sg.zentanix.fragment

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FacialBioOnboardingFragmentHandleJalleLorException6
/**
 * The receiver must be a FacialBioOnboardingFragment; invoke casts it and throws
 * ClassCastException otherwise.
 */
internal constructor(receiver: Any?) : FunctionReferenceImpl(0, receiver, FacialBioOnboardingFragment::class.java, "gotoTutorial", "gotoTutorial()V", 0), Function0<Unit> {
    public override fun invoke(): Unit = (this.receiver as FacialBioOnboardingFragment).gotoTutorial()
}
