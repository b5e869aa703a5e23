/*
 * Returns the ViewModelStore of a lazily supplied back stack entry, so view models kept in it are
 * tied to that entry.
 */
package o

import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class AuthDialogFragmentStoreProducer(
    private val navBackStackEntryDelegate: Lazy<*>
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val c = primaryCounter
        val i = (c xor 1) + ((c and 1) shl 1)
        secondaryCounter = i % 128
        val i2 = i % 2
        // The non-null cast throws if the Lazy yields null or a value that is not a
        // NavBackStackEntry.
        val entry = navBackStackEntryDelegate.value as NavBackStackEntry
        val j = primaryCounter + 89
        secondaryCounter = j % 128
        val j4 = j % 2
        val viewModelStore = entry.viewModelStore
        val i5 = secondaryCounter + 71
        // From the initial state, secondaryCounter goes to 2 and then 90. 90 + 71 = 161 leaves
        // primaryCounter at 33.
        primaryCounter = i5 % 128
        val i7 = i5 % 2
        return viewModelStore
    }

    private companion object {
        // Rolling counters, updated on every call
        var primaryCounter = 1
        var secondaryCounter = 0
    }
}
