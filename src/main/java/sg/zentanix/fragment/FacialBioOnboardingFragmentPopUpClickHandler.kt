/*
 * Reacts to pop-up button clicks: a POSITIVE click sends the fragment to its tutorial, and every
 * other click type is ignored.
 */
package sg.zentanix.fragment

import kotlin.jvm.internal.Lambda
import sg.zentanix.core.ui.components.PopUpClickType

internal class FacialBioOnboardingFragmentPopUpClickHandler(
    private val fragment: FacialBioOnboardingFragment
) : Lambda<Unit>(1), Function1<PopUpClickType, Unit> {

    override fun invoke(popUpClickType: PopUpClickType) {
        if (popUpClickType is PopUpClickType.POSITIVE) {
            fragment.gotoTutorial()
        }
    }
}
