package o

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry

/** Supplies the view model store of the lazily resolved navigation graph entry. */
class NavGraphViewModelStoreProducer(private val backStackEntry: Lazy<*>) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // Throws ClassCastException unless the resolved value is a NavBackStackEntry.
        return (backStackEntry.value as NavBackStackEntry).viewModelStore
    }
}
