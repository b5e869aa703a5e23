/*
 * Navigates up from the NavController that NavControllerFinder returns for the fragment, as a
 * function value.
 */
package sg.zentanix.sgnotify.fragment

import o.NavControllerFinder

internal class NavigateUpAction(
    private val fragment: NotificationSettingsFragment
) : () -> Unit {

    fun navigateUp() {
        NavControllerFinder.find(fragment).navigateUp()
    }

    override fun invoke() {
        navigateUp()
    }
}
