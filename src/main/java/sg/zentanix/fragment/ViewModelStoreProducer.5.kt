/*
 * Gives the view model store of the owner resolved from the lazy delegate.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import o.ViewModelOwners

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner is resolved through ViewModelOwners.ownerOf on each call, so this class keeps
        // no store of its own.
        return ViewModelOwners.ownerOf(ownerDelegate).viewModelStore
    }
}
