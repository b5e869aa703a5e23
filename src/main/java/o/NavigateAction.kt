/*
 * Builds a HiltViewModelFactory from the fragment's activity and the lazily held back stack entry,
 * resolving the lazy only when invoked.
 */
package o

import androidx.hilt.navigation.HiltViewModelFactory

import kotlin.jvm.internal.Lambda
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

class NavigateAction(private val fragment: Fragment, private val backStackEntry: Lazy<*>): Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // requireActivity throws if the fragment is not attached.
        val context = fragment.requireActivity() as Context
        return HiltViewModelFactory(context, backStackEntry.value as NavBackStackEntry)
    }
}
