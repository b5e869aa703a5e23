package o

import androidx.navigation.NavBackStackEntry

/** Returns the view model store of the held back stack entry. */
class ViewModelStoreGetter(
    private val entryHolder: EntryHolder
) : LambdaBase<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Throws ClassCastException unless the held entry is a non-null NavBackStackEntry.
        val entry = entryHolder.currentEntry() as NavBackStackEntry
        return entry.viewModelStore
    }
}
