/*
 * Builds a PlaylistSyncHelper.Action by passing the fragment's host activity and the value held by
 * the LazyValue, cast to NavBackStackEntry, to
 * `MediaSessionCompat$QueueItem`.INotificationSideChannel.
 */
package o

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

class FragmentNavigationHelper(fragment: Fragment, lazyValue: LazyValue) : LambdaBase<PlaylistSyncHelper.Action>(0), NoArgFunction<PlaylistSyncHelper.Action> {
    private val `$this_safeNavHelper`: Fragment = fragment
    private val `$safeGetButtonBackStackEntry`: LazyValue = lazyValue

    override fun invoke(): PlaylistSyncHelper.Action {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        val requireActivity: Context = this.`$this_safeNavHelper`.requireActivity()
        val cancel = this.`$safeGetButtonBackStackEntry`.get()
        // A value that is not a NavBackStackEntry makes this cast throw ClassCastException.
        return `MediaSessionCompat$QueueItem`.INotificationSideChannel(requireActivity, cancel as NavBackStackEntry)
    }
}
