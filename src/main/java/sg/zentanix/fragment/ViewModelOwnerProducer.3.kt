package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner


/**
 * Simple producer function that returns the owner of the viewModel store
 */
class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
    /**
     * Calls ownerProducer on every invocation; nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
