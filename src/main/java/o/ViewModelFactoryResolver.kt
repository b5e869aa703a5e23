package o

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry

class ViewModelFactoryResolver(
    private val factoryProducer: asBytes<getInvisibleActions.cancel>?,
    private val backStackEntry: edgeOrder
) : Lambda<Any>(0), () -> Any {
    // Prefers the factory from the producer; falls back to the back stack entry's default factory.
    override fun invoke(): Any {
        // A missing producer or a null factory both fall back to the entry's default.
        val factory = factoryProducer?.invoke()
        if (factory != null) {
            return factory
        }
        val entry: Any = backStackEntry.INotificationSideChannel()
        // The cast throws if the entry is not a NavBackStackEntry.
        return (entry as NavBackStackEntry).defaultViewModelProviderFactory
    }
}
