/*
 * Adapts an untyped producer to one that returns a ViewModelStoreOwner.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner


class ViewModelOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // The cast is unchecked until run: a null result, or one that is not a
        // ViewModelStoreOwner, throws when invoked.
        return ownerProducer() as ViewModelStoreOwner
    }
}
