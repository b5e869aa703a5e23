package sg.zentanix.fragment

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class FacialBioFaceTooCloseRetryAction
/**
 * The receiver must be a FacialBioOnboardingFragment, since invoke casts it before calling retry.
 */
internal constructor(private val receiver: Any?) : Function0<Unit> {
    public override fun invoke(): Unit = (this.receiver as FacialBioOnboardingFragment).retry()
}
