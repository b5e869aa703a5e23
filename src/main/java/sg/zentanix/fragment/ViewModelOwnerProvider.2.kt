/*
 * Casts each result of the untyped owner producer to ViewModelStoreOwner, throwing
 * ClassCastException otherwise.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal class ViewModelOwnerProvider(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
