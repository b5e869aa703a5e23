/*
 * Listener tied to one HostFragment, whose nav controller it drives on each callback.
 */
package o

import androidx.navigation.fragment.NavHostFragment

class NavigateListener internal constructor(private val fragment: HostFragment) : writeSFixed32NoTag.cancel {
    // Navigates to the fixed destination, whatever text is reported.
    override fun `INotificationSideChannel$Default`(str: String) {
        // Constant argument 1 means every call builds the same directions.
        val directions = HostFragmentDirections.NavigateAction(1)
        NavHostFragment.findNavController(fragment).notify(directions.INotificationSideChannel(), directions.cancelAll(), null, null)
    }
}
