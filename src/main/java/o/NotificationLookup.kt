package o

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

/** Builds the result for the held back stack entry, using the fragment's activity as context. */
class NotificationLookup(
    private val fragment: Fragment,
    private val entryHolder: EntryHolder
) : LambdaBase<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Throws IllegalStateException when the fragment is not attached to an activity, so invoke
        // only while attached.
        val context = fragment.requireActivity() as Context
        val entry = entryHolder.currentEntry() as NavBackStackEntry
        return ComponentsManager.create(context, entry)
    }
}
