package sg.zentanix.fragment

import o.FC
import o.ViewModelStore
import o.ViewModelStoreOwner

/**
 * Provides the view model store of the lazily resolved owner
 *
 */
class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore{
    /**
     * ownerDelegate is read only when the store is requested, not at construction.
     */
    override fun invoke(): ViewModelStore = FC.e(ownerDelegate).viewModelStore
}
