/*
 * PopUpTo callback that sets inclusive, so the target destination is popped too.
 */
package sg.zentanix.fragment

import androidx.navigation.PopUpToBuilder

internal object MyInfoMainFragmentPopUpToHome : Function1<PopUpToBuilder, Unit> {
    override fun invoke(p1: PopUpToBuilder) {
        p1.inclusive = true
    }
}
