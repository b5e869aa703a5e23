/*
 * Chooses navigation bar icon lightness from the override when non-null, else lightIcon; the
 * Resources argument is unused.
 */
package sg.zentanix.core.ui.components

import android.content.res.Resources

private class BasicScreenNavigationBarIcons(
    private val lightNavigationBarIcons: Boolean?,
    private val lightIcon: Boolean
) : (Resources) -> Boolean {
    override fun invoke(it: Resources): Boolean {
        return lightNavigationBarIcons ?: lightIcon
    }
}
