package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import common.DialogFactory
import o.NavigationDispatcher
import o.NavigationEvent

internal class ChangePinResetNavigation(
    private val fragment: ChangePinFragment,
) : () -> Unit {
    override fun invoke() {
        // Goes to the reset-app screen with argument 1, using the slide/fade transitions from
        // ChangePinNavOptions.
        NavigationDispatcher.navigate(
            NavHostFragment.findNavController(fragment),
            NavigationEvent.ResetApp(
                DialogFactory.buildUponRightInLeftOutNavOptions(ChangePinNavOptions),
                ResetAppFragmentArgs(1)
            )
        )
    }
}
