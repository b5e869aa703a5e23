/*
 * A single shared menu-item click handler that ignores every item.
 */
package sg.zentanix.core.ui.components

internal object NoOpMenuItemClick : (MenuItem) -> Unit {
    override fun invoke(it: MenuItem) = Unit
}
