/*
 * Reads the ViewModelStore of a lazily resolved owner, which is resolved on first use and must be
 * a ViewModelStoreOwner.
 */
package sg.zentanix.sgnotify.fragment

import o.ViewModelStore
import o.ViewModelStoreOwner

class OwnerViewModelStoreProvider(private val owner: Lazy<Any?>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = getOwnerViewModelStore()

    fun getOwnerViewModelStore(): ViewModelStore = (owner.value as ViewModelStoreOwner).viewModelStore
}
