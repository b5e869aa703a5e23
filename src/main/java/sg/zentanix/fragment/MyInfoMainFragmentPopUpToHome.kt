package sg.zentanix.fragment

import common.PopUpToOptions

internal object MyInfoMainFragmentPopUpToHome : Function1<PopUpToOptions, Unit> {
    override fun invoke(p1: PopUpToOptions) {
        // Inclusive also removes the homeGraph entry itself.
        p1.inclusive = true
    }
}
