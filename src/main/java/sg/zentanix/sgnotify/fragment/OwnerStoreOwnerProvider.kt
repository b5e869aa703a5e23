/*
 * Calls the producer on each invocation and casts its result, so a result that is not a
 * ViewModelStoreOwner throws.
 */
package sg.zentanix.sgnotify.fragment

import o.ViewModelStoreOwner

class OwnerStoreOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = getOwnerStoreOwner()

    fun getOwnerStoreOwner(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
