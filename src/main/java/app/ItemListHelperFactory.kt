/*
 * Creates ItemListHelper instances tied to one ItemListFragment through a no-argument function,
 * and handles that fragment's option menu selections. The factory holds only the fragment, and
 * each invoke wraps that same fragment in a new helper. The static handler takes the fragment and
 * the chosen item and returns true only when it handled the item.
 */
package app

import android.view.MenuItem

import androidx.navigation.fragment.NavHostFragment

import o.`NotificationCompat$WearableExtender`

internal class ItemListHelperFactory internal constructor(private val fragment: ItemListFragment) : () -> ItemListHelper {

    companion object {
        // Handles the up button and the one menu item that opens the next screen; other items are not consumed.
        @JvmStatic
        fun onOptionsItemSelected(fragment: ItemListFragment, item: MenuItem): Boolean {
            val itemId = item.itemId
            if (itemId == android.R.id.home) {
                (fragment.parentActivity as HostActivity).onBackPressed()
            } else {
                if (itemId != 2131362010) {
                    return false
                }
                val directions = `NotificationCompat$WearableExtender`.cancel(2131361948)
                NavHostFragment.findNavController(fragment).notify(directions.INotificationSideChannel(), directions.cancelAll(), null, null)
            }
            return true
        }
    }

    override fun invoke(): ItemListHelper {
        // No helper is cached, so each call returns a separate instance.
        return ItemListHelper(this.fragment)
    }

}
