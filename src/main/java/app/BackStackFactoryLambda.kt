/*
 * Builds a value from the fragment's activity and the entry that an EntryProvider gives back, each
 * time the lambda is invoked.
 */
package app

import kotlin.jvm.internal.Lambda
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

class BackStackFactoryLambda(private val fragment: Fragment, private val order: EntryProvider) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val context = this.fragment.requireActivity() as Context
        // The provider's result is cast to NavBackStackEntry, so a result of any other type throws
        // ClassCastException.
        val entry = this.order.currentEntry() as NavBackStackEntry
        return NavEntryFactories.Creator.create(context, entry)
    }
}
