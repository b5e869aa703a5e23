/*
 * Returns creation extras for graph-scoped view models. extrasProducer is null here, so the result
 * comes from the lazily resolved back stack entry's default extras.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(private val backStackEntry: Lazy<NavBackStackEntry>) :
    () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: backStackEntry.value.defaultViewModelCreationExtras
    }
}
