package sg.zentanix.fragment

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class FacialBioOtherExceptionTutorialAction
/**
 * The receiver must be a FacialBioOnboardingFragment; invoke casts it and throws
 * ClassCastException otherwise.
 */
internal constructor(private val receiver: Any?) : Function0<Unit> {
    public override fun invoke(): Unit = (this.receiver as FacialBioOnboardingFragment).gotoTutorial()
}
