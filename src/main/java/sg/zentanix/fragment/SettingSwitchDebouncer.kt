/*
 * Adapts a switch's change callback so that each change is handed to the debouncer's `onClick` as
 * a toggle action.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.State
import sg.zentanix.core.ui.components.DebouncedClickCallback

private class SettingSwitchDebouncer(
    private val debouncer: DebouncedClickCallback,
    private val onCheckedChange: (Boolean) -> Unit,
    private val checked: State<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // The action reports `checked.value` as it stands when the debouncer runs it.
        debouncer.onClick(doClick = SettingSwitchDebouncedToggleAction(onCheckedChange, checked))
    }
}
