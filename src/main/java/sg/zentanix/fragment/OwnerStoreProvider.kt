package sg.zentanix.fragment

import o.FC
import o.ViewModelStore
import o.ViewModelStoreOwner

internal class OwnerStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * Uses the store of the owner reached through ownerDelegate, not the fragment's.
     */
    override fun invoke() = FC.e(ownerDelegate).viewModelStore
}
