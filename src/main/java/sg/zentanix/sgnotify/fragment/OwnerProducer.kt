/*
 * Adapts a producer of Any into a ViewModelStoreOwner producer.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {

    fun getOwner(): ViewModelStoreOwner {
        // A result that is not a ViewModelStoreOwner fails here with ClassCastException.
        return ownerProducer() as ViewModelStoreOwner
    }

    override fun invoke(): ViewModelStoreOwner {
        return getOwner()
    }
}
