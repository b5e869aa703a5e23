/*
 * Callback that checks for a pending close request on the fragment and, if one is found, navigates
 * home with fade options.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import common.DialogFactory
import timber.log.Timber
import common.NavigationDispatcher
import common.NavigationEvent

class SgVerifyFragmentCloseCheck(private val fragment: SgVerifyFragment) : () -> Unit {
    override fun invoke() {
        // A pending close request (1) is consumed once and the fragment navigates away
        if (this@SgVerifyFragmentCloseCheck.fragment.closeFragment == 1) {
            // The flag is reset before navigating, so a second call finds no pending request and
            // does not dispatch again.
            fragment.closeFragment = -1
            Timber.d("Debug -- %s (info) -- %s", "NotificationDrawerScreenAnimationListener", "expected state happened and handled")
            // The Home event uses options that remove the SgVerify destination from the back
            // stack, including the destination itself.
            NavigationDispatcher.dispatch(
                NavHostFragment.findNavController(fragment),
                NavigationEvent.Home(
                    DialogFactory.buildUponFadeInFadeOutNavOptions(SgVerifyFragmentFadeInFadeOut)
                )
            )
        }
    }
}
