package o

import kotlin.jvm.internal.Lambda
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

/**
 * Creates a factory for the fragment's activity and the provided back stack entry.
 */
class NavEntryActionLambda(private val fragment: Fragment, private val order: ValueProvider) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // requireActivity throws when the fragment has no activity.
        val context = fragment.requireActivity() as Context
        // The cast throws unless order yields a non-null NavBackStackEntry.
        return NavEntryFactory.create(context, order.get() as NavBackStackEntry)
    }
}
