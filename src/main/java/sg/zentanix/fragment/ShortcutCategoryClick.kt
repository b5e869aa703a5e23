/*
 * Click handler for a shortcut. It ignores a null shortcut and otherwise sends the navigation
 * through the fragment's debouncer.
 */
package sg.zentanix.fragment

import sg.zentanix.model.EserviceItem

internal class ShortcutCategoryClick(
    private val shortcut: EserviceItem?,
    private val fragment: EServiceMainFragment,
) : () -> Unit {

    override fun invoke() {
        shortcut?.let {
            fragment.debouncer.onClick(
                doClick = ShortcutClickAction(fragment, it),
            )
        }
    }
}
