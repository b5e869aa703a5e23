package sg.zentanix.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

/**
 * A single tab: its index, optional icon, label and content.
 */
class TabItem(
    val index: Int = 0,
    @DrawableRes val icon: Int? = null,
    val tabText: String,
    tabContent: @Composable () -> Unit
) {
    /**
     * Readable everywhere, but only code inside this class can reassign it.
     */
    var tabContent: @Composable () -> Unit = tabContent
        private set
}
