package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner


class ViewModelOwnerProducer(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    /**
     * A null or non-ViewModelStoreOwner owner fails this cast and throws.
     */
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
