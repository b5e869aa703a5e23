/*
 * Forwards each invocation to the wrapped producer, so the owner is obtained again on every call.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
