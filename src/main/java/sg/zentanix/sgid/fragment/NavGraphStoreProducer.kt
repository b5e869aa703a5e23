/*
 * Produces the back stack entry's view model store; the lazy entry resolves only when the producer
 * runs.
 */
package sg.zentanix.sgid.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

fun NavGraphStoreProducer(
    backStackEntry: Lazy<NavBackStackEntry>,
    metadata: KProperty<*>,
): () -> ViewModelStore = { backStackEntry.value.viewModelStore }
