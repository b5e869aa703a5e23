package o

import androidx.navigation.NavBackStackEntry

class ViewModelStoreProducer(private val order: LazyValue) : LambdaBase(0), Producer {
    override fun invoke(): Any {
        // The lazy value must hold a NavBackStackEntry, or the cast throws.
        val entry = order.get() as NavBackStackEntry
        return entry.viewModelStore
    }
}
