package o

import androidx.navigation.NavBackStackEntry

class ViewModelStoreGetter(private val backStackEntry: LazyValue): BaseLambda(0), NoArgFunction {
    override fun invoke(): Any {
        // The store is read from the entry on each call, never cached here.
        return (backStackEntry.get() as NavBackStackEntry).viewModelStore
    }
}
