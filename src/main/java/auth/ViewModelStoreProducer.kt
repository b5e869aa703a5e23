package auth

import androidx.navigation.NavBackStackEntry

class ViewModelStoreProducer(private val lazyEntry: LazyHolder) : BaseLambda(0), Producer {

    override fun invoke(): Any {
        // The holder must yield a NavBackStackEntry, or this cast throws.
        val entry = lazyEntry.get() as NavBackStackEntry
        return entry.viewModelStore
    }
}
