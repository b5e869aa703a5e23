package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.theme.Color

internal class CdiHomeOnCreateViewContent(private val fragment: CdiHomeFragment) {

    @Composable
    fun Content() {
        // Always enabled, so every system back press goes to handleBackButtonPress.
        BackHandler(enabled = true) {
            fragment.handleBackButtonPress()
        }
        val isLight = MaterialTheme.colors.isLight
        // Icon flag is the inverse of the theme: a light theme gives false, a dark theme gives
        // true.
        val navigationBarIconColor = !isLight
        val navigationBarContrastColor =
            if (navigationBarIconColor) Color.translucentDarkScrim else Color.translucentLightScrim
        LargeScreenSupport(
            statusBarColor = MaterialTheme.colors.background,
            statusBarIconColor = true,
            navigationBarIconColor = navigationBarIconColor,
            navigationBarColor = androidx.compose.ui.graphics.Color.Transparent,
            statusBarContrastColor = isLight,
            navigationBarContrastColor = navigationBarContrastColor
        ) {
            fragment.CDIHomeScreen()
        }
    }
}
