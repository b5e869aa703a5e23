package o

import kotlin.jvm.internal.Lambda
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

/** Resolves the result for the fragment's activity and the lazily provided back stack entry. */
class ActivityNavigationAction(
    private val fragment: Fragment,
    private val order: LazyValue<*>
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // requireActivity throws if the fragment is not attached; the back stack entry may be
        // null.
        return MediaSessionCompat.QueueItem.INotificationSideChannel(fragment.requireActivity() as Context, order.getValue() as NavBackStackEntry?)
    }
}
