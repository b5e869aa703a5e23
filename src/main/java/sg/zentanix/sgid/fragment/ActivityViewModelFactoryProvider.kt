/*
 * Hands out the host activity's default ViewModelProvider.Factory as a () ->
 * ViewModelProvider.Factory function object, looking it up on each call rather than at
 * construction.
 */
package sg.zentanix.sgid.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
):
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return getActivityViewModelFactory()
    }

    public fun getActivityViewModelFactory(): ViewModelProvider.Factory {
        // Throws IllegalStateException while the fragment is detached.
        val storeOwner: HasDefaultViewModelProviderFactory = this.fragment.requireActivity()
        return storeOwner.defaultViewModelProviderFactory
    }

}
