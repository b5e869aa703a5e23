/*
 * Chooses status bar icon lightness from the nullable override, falling back to lightIcon;
 * Resources is unused.
 */
package sg.zentanix.core.ui.components

import android.content.res.Resources

private class BasicScreenStatusBarIcons(
    private val lightStatusBarIcons: Boolean?,
    private val lightIcon: Boolean
) : (Resources) -> Boolean {
    override fun invoke(it: Resources): Boolean {
        return lightStatusBarIcons ?: lightIcon
    }
}
