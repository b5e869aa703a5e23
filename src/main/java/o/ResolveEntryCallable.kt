/*
 * Builds a view-model factory from the fragment's host activity and a back-stack entry taken from
 * entrySource, fetching both when the function is invoked rather than at construction.
 */
package o

import kotlin.jvm.internal.Lambda
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

class ResolveEntryCallable(private val fragment: Fragment, private val entrySource: EntrySource) : Lambda<Any>(0), () -> Any {
    companion object {
        // Counters carried over between calls
        private var contains = 0
        private var onConnect = 1
    }

    override fun invoke(): Any {
        val i = onConnect + 71
        contains = i % 128
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity, so this must not be invoked before attachment.
        val context = fragment.requireActivity() as Context
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        val i3 = contains + 101
        onConnect = i3 % 128
        val entry = entrySource.getValue() as NavBackStackEntry
        val i5 = onConnect + 77
        contains = i5 % 128
        val factory = AndroidHelpers.createViewModelFactory(context, entry)
        if (i5 % 2 != 0) {
            val i6 = 28 / 0
        }
        return factory
    }
}
