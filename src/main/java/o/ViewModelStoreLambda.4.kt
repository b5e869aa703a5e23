package o

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry

/**
 * Returns the view model store of the provided back stack entry.
 */
class ViewModelStoreLambda(private val order: ValueProvider) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // Throws if order yields null or anything but a NavBackStackEntry.
        return (order.get() as NavBackStackEntry).viewModelStore
    }
}
