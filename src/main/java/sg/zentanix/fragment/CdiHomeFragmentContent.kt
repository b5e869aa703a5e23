package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import sg.zentanix.core.ui.components.LargeScreenSupport

internal class CdiHomeFragmentContent(private val fragment: CdiHomeFragment) {

    @Composable
    fun Content() {
        // Always enabled, so every system back press goes to handleBackButtonPress.
        BackHandler(enabled = true) {
            fragment.handleBackButtonPress()
        }
        // The kit's LargeScreenSupport takes the status bar's colour only (no icon, navigation-bar
        // or contrast settings).
        LargeScreenSupport(
            statusBarColor = MaterialTheme.colors.background,
        ) {
            fragment.CDIHomeScreen()
        }
    }
}
