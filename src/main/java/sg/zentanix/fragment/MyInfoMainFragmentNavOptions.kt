package sg.zentanix.fragment

import common.NavOptionsConfig
import sg.zentanix.sp.R

internal object MyInfoMainFragmentNavOptions : Function1<NavOptionsConfig, Unit> {
    override fun invoke(p1: NavOptionsConfig) {
        // Clears the back stack up to homeGraph on navigation.
        p1.popUpTo(R.id.homeGraph, MyInfoMainFragmentPopUpToHome)
    }
}
