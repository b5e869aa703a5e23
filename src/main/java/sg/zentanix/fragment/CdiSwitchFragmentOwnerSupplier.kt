/*
 * Forwards each call to the wrapped producer, adding no caching or checks.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner


class CdiSwitchFragmentOwnerSupplier(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
