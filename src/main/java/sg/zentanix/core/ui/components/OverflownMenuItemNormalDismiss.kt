package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableState

internal class OverflownMenuItemNormalDismiss(private val expandDropDown: MutableState<Boolean>, private val debouncer: DebouncedClickCallback, private val menuItemClick: (MenuItem) -> Unit, private val innerItem: MenuItem.NORMAL): () -> Unit {
    /**
     * Collapses the dropdown via [expandDropDown] and passes the click on [innerItem] to [menuItemClick] through [debouncer]
     */
    override fun invoke() {
        // Closed before the click reaches [debouncer], whatever the debouncer then does with it.
        expandDropDown.value = false
        // A new wrapper is built per click so the debounced call carries this [innerItem].
        debouncer.onClick(doClick = OverflownMenuItemNormalInvoke(menuItemClick, innerItem))
    }
}
