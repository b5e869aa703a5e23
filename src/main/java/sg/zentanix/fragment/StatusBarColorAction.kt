/*
 * Makes the status bar transparent and picks dark icons in light mode, so the icons stay readable
 * on a light background.
 */
package sg.zentanix.fragment

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

internal class StatusBarColorAction(
    private val systemUiController: SystemUiController,
    private val isLightMode: Boolean,
) : () -> Unit {
    override fun invoke() {
        systemUiController.setStatusBarColor(
            Color.Transparent,
            darkIcons = isLightMode,
        )
    }
}
