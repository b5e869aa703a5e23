/*
 * Dispatches a NavigateTo event on the fragment's nav controller. The event carries
 * ResetAppFragmentArgs(1) and nav options that DialogFactory builds around ChangePinNavOptions and
 * its animations.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import common.DialogFactory
import common.NavigationDispatcher
import common.NavigationEvent

internal class ChangePinResetNavigation(
    private val fragment: ChangePinFragment,
) : () -> Unit {
    override fun invoke() {
        NavigationDispatcher.dispatch(
            NavHostFragment.findNavController(fragment),
            NavigationEvent.NavigateTo(
                DialogFactory.buildUponRightInLeftOutNavOptions(ChangePinNavOptions),
                ResetAppFragmentArgs(1)
            )
        )
    }
}
