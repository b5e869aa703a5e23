/*
 * Adapts a ViewModelStoreOwner producer into a function type, calling the wrapped producer again
 * on each invocation with no caching.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = getOwnerStore()

    private fun getOwnerStore(): ViewModelStoreOwner = ownerProducer()
}
