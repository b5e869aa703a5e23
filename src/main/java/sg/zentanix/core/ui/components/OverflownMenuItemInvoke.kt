/*
 * Binds one menu item to its click handler as a deferred no-argument function.
 */
package sg.zentanix.core.ui.components

internal class OverflownMenuItemInvoke(val menuItemClick: (MenuItem) -> Unit, val item: MenuItem) : () -> Unit {
    /**
     * Invokes [menuItemClick] with [item]
     */
    override fun invoke() {
        menuItemClick.invoke(item)
    }
}
