/*
 * Casts the Source's value to NavBackStackEntry and returns that entry's ViewModelStore, so a
 * value of any other type fails the cast. Each call also advances the two shared companion
 * counters, which never affect the result.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry

class ReadBlock(private val source: Source) : Lambda<Any?>(0), () -> Any? {

    companion object {
        private var cancelState = 0
        private var cancelAllState = 1
    }

    override fun invoke(): Any? {
        val cancelValue = cancelState
        val i = (cancelValue xor 55) + ((cancelValue and 55) shl 1)
        cancelAllState = i % 128
        val navBackStackEntry = source.get() as NavBackStackEntry
        val viewModelStore = navBackStackEntry.viewModelStore
        val cancelAllValue = cancelAllState
        // Together these steps add 55 to cancelAllState before the mod.
        val j = cancelAllValue and 55
        val i2 = (cancelAllValue xor 55) or j
        cancelState = (j + i2) % 128
        return viewModelStore
    }
}
