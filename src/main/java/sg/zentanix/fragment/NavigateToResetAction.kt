/*
 * A no-argument callback that dispatches a navigation event from the PIN fragment's controller to
 * the reset screen, using options built by the default dialog factory.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.findNavController
import common.DialogFactory
import common.NavigationEvent
import o.dispatch

class NavigateToResetAction(private val fragment: AuthenticationPinFragment) : () -> Unit {

    override fun invoke() {
        fragment.navController().dispatch(
            NavigationEvent.NavigateTo(
                navOptions = DialogFactory.DEFAULT.build(),
                args = ResetAppFragmentArgs(1)
            )
        )
    }

}
