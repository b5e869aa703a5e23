package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import common.NavigationDispatcher
import common.NavigationEvent

/**
 * Navigates from the tutorial to the settings screen.
 *
 * Dispatches a NavAction carrying SettingsFragmentArgs(true) to the nav controller
 * resolved for the TutorialFragment.
 */
internal class NavigateToSettings(private val fragment: TutorialFragment) {

    operator fun invoke() {
        // The nav controller is resolved from the fragment on every call instead of being held.
        // The true argument is passed to SettingsFragmentArgs each time.
        NavigationDispatcher.dispatch(
            NavHostFragment.findNavController(fragment),
            NavigationEvent.NavigateTo(
                args = SettingsFragmentArgs(true),
            ),
        )
    }
}
