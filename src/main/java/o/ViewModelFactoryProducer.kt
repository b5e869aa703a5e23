/*
 * Builds a view model factory from the fragment's activity and a lazily resolved navigation back
 * stack entry.
 */
package o

import kotlin.jvm.internal.Lambda
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

class ViewModelFactoryProducer(private val fragment: Fragment, private val order: LazyValue) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // requireActivity throws if the fragment is not attached to an activity.
        val context: Context = fragment.requireActivity()
        val entry = order.get() as NavBackStackEntry
        return EntryViewModelFactory.create(context, entry)
    }
}
