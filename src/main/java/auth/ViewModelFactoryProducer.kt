/*
 * On each call, builds a view model factory from the fragment's activity and the back stack entry
 * held by lazyEntry.
 */
package auth

import kotlin.jvm.internal.Lambda
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val lazyEntry: LazyHolder
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any {
        // Throws IllegalStateException if the fragment has no activity yet.
        val context: Context = fragment.requireActivity()
        val entry = lazyEntry.get() as NavBackStackEntry
        return ViewModelFactoryProvider.create(context, entry)
    }
}
