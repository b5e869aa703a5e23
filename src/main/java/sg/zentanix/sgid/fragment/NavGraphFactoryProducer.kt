package sg.zentanix.sgid.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

// Uses the given factory producer and falls back to the default factory of
// the backStackEntry when there is none or it yields null
fun NavGraphFactoryProducer(
    factoryProducer: (() -> ViewModelProvider.Factory)?,
    backStackEntry: Lazy<NavBackStackEntry>,
    metadata: KProperty<*>,
): () -> ViewModelProvider.Factory {
    // The producer runs and the lazy entry is read only when this function is called, not when
    // built.
    return {
        factoryProducer?.invoke()
            ?: backStackEntry.value.defaultViewModelProviderFactory
    }
}
