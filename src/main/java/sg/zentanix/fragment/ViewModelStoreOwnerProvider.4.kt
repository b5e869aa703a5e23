/*
 * Wraps an owner-producing lambda and calls it again on every invoke without caching the result.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner


internal class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
