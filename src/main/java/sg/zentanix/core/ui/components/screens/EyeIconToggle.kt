package sg.zentanix.core.ui.components.screens

import androidx.compose.runtime.State

/**
 * A helper class to handle the eye icon toggle logic.
 */
internal class EyeIconToggle(
    private val item: ConsentContentItem,
    private val shouldMaskInfo: State<Boolean>
) : () -> Unit {
    /**
     * Sends the inverse of the current mask state; a null callback does nothing.
     */
    override fun invoke() {
        (item as ConsentContentItem.UserItem).eyeIconClick?.invoke(!shouldMaskInfo.value)
    }
}
