package o

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

/** Builds a factory from the fragment's activity and a lazily resolved back stack entry. */
class FragmentEntryLambda(
    private val fragment: Fragment,
    private val lazyEntry: ValueHolder<NavBackStackEntry>
) : ArityFunction(0), Invokable<EntryFactories.Factory> {
    override fun invoke(): EntryFactories.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only while attached.
        val context: Context = fragment.requireActivity()
        val navBackStackEntry = lazyEntry.get()
        return EntryFactoryCreator.create(context, navBackStackEntry)
    }
}
