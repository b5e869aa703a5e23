/*
 * Supplies CreationExtras for view models scoped to the fragment's host activity, as a function
 * object usable wherever a () -> CreationExtras producer is expected; invoke() simply delegates to
 * getActivityCreationExtras().
 */
package sg.zentanix.sgid.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val fragment: Fragment,
):
    () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        return getActivityCreationExtras()
    }

    public fun getActivityCreationExtras(): CreationExtras {
        val producer = this.extrasProducer
        // A non-null result from the producer wins, and a null result falls through to the
        // activity's defaults.
        if (producer != null) {
            val extras: CreationExtras? = producer.invoke()
            if (extras != null) {
                return extras
            }
        }

        // requireActivity() throws IllegalStateException when the fragment is not attached.
        val storeOwner: HasDefaultViewModelProviderFactory = this.fragment.requireActivity()
        return storeOwner.defaultViewModelCreationExtras
    }

}
