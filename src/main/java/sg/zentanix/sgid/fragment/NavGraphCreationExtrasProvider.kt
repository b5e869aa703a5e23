/*
 * Supplies CreationExtras for view models scoped to a navigation graph, as a () -> CreationExtras
 * function object, and takes them from a back stack entry held in a Lazy.
 */
package sg.zentanix.sgid.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
):
    () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        return getNavGraphCreationExtras()
    }

    public fun getNavGraphCreationExtras(): CreationExtras {
        val producer = this.extrasProducer
        if (producer != null) {

            val extras: CreationExtras? = producer.invoke()
            if (extras != null) {
                return extras
            }
        }

        // The entry is resolved no earlier than this read, so building the provider does not need
        // the navigation graph in place.
        val entry: NavBackStackEntry = this.backStackEntry.value
        val extras: CreationExtras = entry.defaultViewModelCreationExtras
        return extras
    }

}
