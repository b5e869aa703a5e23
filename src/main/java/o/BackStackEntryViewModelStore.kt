package o

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry

/** Returns the view model store of the lazily provided back stack entry. */
class BackStackEntryViewModelStore(
    private val order: Lazy<*>
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // Non-null cast: a null back stack entry throws here.
        return (order.value as NavBackStackEntry).viewModelStore
    }
}
