/*
 * Composes the settings screen, reading hasMyInfo from the view model on each composition and
 * passing in the reflective check and action, both bound to the application.
 */
package sg.zentanix.fragment

import android.app.Application
import androidx.compose.runtime.Composable

internal class TutorialSettingsContent(
    private val fragment: SettingsFragment,
    private val fromTutorial: Boolean,
    private val application: Application,
) {

    @Composable
    operator fun invoke() {
        val hasMyInfo = fragment.viewModel.hasMyInfo()
        fragment.SettingsScreen(
            fromTutorial,
            hasMyInfo,
            HiddenApplicationCheck(application),
            HiddenApplicationAction(application),
        )
    }
}
