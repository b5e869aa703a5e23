package sg.zentanix.fragment

import o.ViewModelDelegates
import o.ViewModelStore
import o.ViewModelStoreOwner

private class ViewModelStoreProvider(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * The owner is resolved through the lazy delegate only when a store is requested.
     */
    override fun invoke(): ViewModelStore = ViewModelDelegates.ownerOf(ownerDelegate).viewModelStore
}
