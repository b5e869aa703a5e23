/*
 * Adapts an owner-producing lambda to a named function type.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner


/**
 * Delegate for viewmodel store owner
 *
 */
class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    /**
     * Calls the wrapped lambda again on each invoke, with no caching.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
