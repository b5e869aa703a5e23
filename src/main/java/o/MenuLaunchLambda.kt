/*
 * Supplies FragmentDependencies for a HostFragment and handles its menu clicks. Clicking the
 * manage_email item starts a main-thread coroutine, scoped to the fragment's view lifecycle, that
 * starts an activity for a result.
 */
package o

import sg.zentanix.sp.R
import android.view.MenuItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MenuLaunchLambda(
        private val fragment: HostFragment,
) : () -> FragmentDependencies {
    override fun invoke(): FragmentDependencies = FragmentDependencies(fragment)

    companion object {
        @JvmStatic
        fun onMenuItemClick(
                target: HostFragment,
                menuItem: MenuItem,
        ): Boolean = when (menuItem.itemId) {
            // Returning true marks the click as consumed, and other items return false so other
            // handlers can process them.
            R.id.manage_email -> {
                val errorHandler =
                        NotificationExceptionHandler(CoroutineExceptionHandler.Key)
                // The scope is built from the view's lifecycle rather than the fragment's own.
                val scope =
                        MediaSessionCompat.QueueItem.cancel(target.viewLifecycleOwner.lifecycle)
                scope.launch(Dispatchers.Main + errorHandler) {
                    val resources = target.resources ?: return@launch
                    val action = LambdaBase.create(resources).buildRequest()
                    // The result comes back to the fragment under the request code paired with
                    // this intent.
                    target.startActivityForResult(action.intent, action.requestCode)
                }
                true
            }
            else -> false
        }
    }
}
