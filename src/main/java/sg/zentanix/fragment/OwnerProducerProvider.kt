/*
 * Forwards each call to ownerProducer, returning whatever owner it currently produces.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner


internal class OwnerProducerProvider(val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
