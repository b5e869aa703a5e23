package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.runtime.Composable
import sg.zentanix.core.ui.components.LargeScreenSupport

internal class SettingsScreenLayoutContent(
    private val fragment: SettingsFragment,
) {

    @Composable
    operator fun invoke() {
        // With no entry the comparison is false, so the screen counts as not opened from the
        // tutorial.
        val entry = NavHostFragment.findNavController(fragment).Lb()
        // The screen counts as opened from the tutorial when the back stack entry is the tutorial destination.
        val fromTutorial = entry?.destination?.id == R.id.tutorialDestination
        val application = fragment.requireActivity().application
        LargeScreenSupport {
            TutorialSettingsContent(fragment, fromTutorial, application)()
        }
    }
}
