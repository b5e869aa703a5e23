/*
 * Calls the wrapped producer on every invocation and returns whatever owner it yields at that
 * moment.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
