/*
 * Runs the optional back action on any menu-item click, ignoring the item itself.
 */
package sg.zentanix.core.ui.components

internal class BackIconMenuItemClick(
    private val topAppBarBackIconClick: (() -> Unit)?
) : (MenuItem) -> Unit {
    override fun invoke(it: MenuItem) {
        topAppBarBackIconClick?.invoke()
    }
}
