/*
 * Nav options callback that pops the back stack up to the home graph. It uses
 * MyInfoMainFragmentPopUpToHome, so the home graph entry itself is removed as well.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder as NavOptionsConfig

internal object MyInfoMainFragmentNavOptions : Function1<NavOptionsConfig, Unit> {
    override fun invoke(p1: NavOptionsConfig) {
        p1.popUpTo(R.id.homeGraph, MyInfoMainFragmentPopUpToHome)
    }
}
