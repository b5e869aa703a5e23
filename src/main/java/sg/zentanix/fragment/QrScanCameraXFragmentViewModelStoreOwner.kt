/*
 * Wraps an owner producer and calls it on each invoke, so the owner is looked up lazily.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner


class QrScanCameraXFragmentViewModelStoreOwner(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
