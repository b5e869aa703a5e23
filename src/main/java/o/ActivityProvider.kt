package o

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ActivityProvider(
    private val outerProp: ValueSupplier?,
    private val innerProp: EntryProvider
) : LambdaBase(0), ValueSupplier {
    /**
     * Uses the factory from outerProp when it yields one, else the back-stack entry's default.
     */
    override fun invoke(): Any? {
        return outerProp?.invoke() as ViewModelProvider.Factory?
            ?: (innerProp.getEntry() as NavBackStackEntry)
                .defaultViewModelProviderFactory
    }
}
