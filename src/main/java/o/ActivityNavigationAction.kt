package o

import androidx.hilt.navigation.HiltViewModelFactory

import kotlin.jvm.internal.Lambda
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

/** Resolves the result for the fragment's activity and the lazily provided back stack entry. */
class ActivityNavigationAction(
    private val fragment: Fragment,
    private val order: Lazy<*>
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // requireActivity throws if the fragment is not attached; the back stack entry may be
        // null.
        return HiltViewModelFactory(fragment.requireActivity() as Context, order.value as NavBackStackEntry)
    }
}
