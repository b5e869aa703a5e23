/*
 * Supplies, as a zero-argument lambda, the viewModelStore of the NavBackStackEntry that entryRef
 * holds. Every call also rewrites savedIndex and savedValue, and all instances share those
 * companion fields.
 */
package app

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry

class ViewModelStoreProducer(private var entryRef: LazyRef) : Lambda<Any?>(0), () -> Any? {


    companion object {
        private var savedIndex: Int = 1
        private var savedValue: Int = 0
    }

    override fun invoke(): Any? {
        // Counter arithmetic whose results are stored but never read for the returned value
        val i = savedIndex
        val i1 = i or 11
        val i2 = i1 shl 1
        val i3 = -((i and 11).inv() and i1)
        val i4 = (i2 and i3) + (i3 or i2)
        savedValue = i4 % 128
        i4 % 2
        // The value from entryRef must be a NavBackStackEntry, or the cast throws
        // ClassCastException before any store is returned.
        entryRef.getValue().let {
            it as NavBackStackEntry
            it.viewModelStore.let { store ->
                val counter = savedValue
                var z = (counter and 39) - (counter or 39).inv() - 1
                savedIndex = z % 128
                z % 2
                return@invoke store
            }
        }
    }
}
