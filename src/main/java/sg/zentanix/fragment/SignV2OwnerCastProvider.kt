package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner


class SignV2OwnerCastProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Throws if the producer's value is null or not an ViewModelStoreOwner.
        return ownerProducer() as ViewModelStoreOwner
    }
}
