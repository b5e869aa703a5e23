package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableState

internal class OverflownMenuItemDismiss(private val expandDropDown: MutableState<Boolean>, private val debouncer: DebouncedClickCallback, private val menuItemClick: (MenuItem) -> Unit, private val item: MenuItem) : () -> Unit {
    /**
     * Collapses the dropdown via [expandDropDown] and passes the click on [item] to [menuItemClick] through [debouncer]
     */
    override fun invoke() {
        // Closed before the click reaches [debouncer], whatever the debouncer then does with it.
        expandDropDown.value = false
        // A new wrapper is built per click so the debounced call carries this [item].
        debouncer.onClick(doClick = OverflownMenuItemInvoke(menuItemClick, item))
    }
}
