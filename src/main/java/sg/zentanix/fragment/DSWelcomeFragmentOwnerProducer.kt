/*
 * Casts the producer's result to ViewModelStoreOwner, so a result of any other type throws
 * ClassCastException.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner

class DSWelcomeFragmentOwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
