package sg.zentanix.fragment

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class FacialBioSunglassesTutorialAction
/**
 * The name and signature strings must stay in step with gotoTutorial, which invoke calls.
 */
internal constructor(private val receiver: Any?) : Function0<Unit> {
    public override fun invoke(): Unit = (this.receiver as FacialBioOnboardingFragment).gotoTutorial()
}
