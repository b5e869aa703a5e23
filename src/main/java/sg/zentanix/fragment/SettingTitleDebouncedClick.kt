/*
 * Routes a title click through the debouncer when one is given, and otherwise calls the callback
 * directly.
 */
package sg.zentanix.fragment

import sg.zentanix.core.ui.components.DebouncedClickCallback

private class SettingTitleDebouncedClick(
    private val debouncer: DebouncedClickCallback?,
    private val onTitleClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        if (debouncer != null) {
            debouncer.onClick(doClick = SettingTitleAction(onTitleClick))
        } else {
            // A null callback makes the click a no-op.
            onTitleClick?.invoke()
        }
    }
}
