package sg.zentanix.fragment

import o.ViewModelOwners
import o.ViewModelStore
import o.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reads the store through ownerDelegate on every call.
        return ViewModelOwners.ownerOf(ownerDelegate).viewModelStore
    }
}
