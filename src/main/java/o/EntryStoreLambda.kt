package o

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/** Supplies the view model store of a lazily resolved back stack entry. */
class EntryStoreLambda(private val lazyEntry: ValueHolder<NavBackStackEntry>) : ArityFunction(0), Invokable<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The entry is fetched only when invoked, never at construction.
        val navBackStackEntry = lazyEntry.get()
        return navBackStackEntry.viewModelStore
    }
}
