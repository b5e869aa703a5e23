/*
 * Binds one menu item to a click callback as a no-argument action.
 */
package sg.zentanix.core.ui.components

internal class AppBarIconButtonClick(
    private val menuItemClick: (MenuItem) -> Unit,
    private val menuItem: MenuItem
) : () -> Unit {
    override fun invoke() {
        menuItemClick(menuItem)
    }
}
