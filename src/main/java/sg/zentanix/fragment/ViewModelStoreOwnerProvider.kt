/*
 * Typed wrapper whose every call runs the given producer again, with no caching.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner


class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
