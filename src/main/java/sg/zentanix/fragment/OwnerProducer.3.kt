/*
 * Wraps an owner-producing function and calls it again on every invoke, with no caching.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {return ownerProducer()}
}
