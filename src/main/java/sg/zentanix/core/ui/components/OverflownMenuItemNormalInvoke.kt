/*
 * Binds a MenuItem.NORMAL to a handler taking any MenuItem, as a deferred no-argument function.
 */
package sg.zentanix.core.ui.components

internal class OverflownMenuItemNormalInvoke(val menuItemClick: (MenuItem) -> Unit, val innerItem: MenuItem.NORMAL) : () -> Unit {
    /**
     * Invokes [menuItemClick] with [innerItem]
     */
    override fun invoke() {
        menuItemClick.invoke(innerItem)
    }
}
