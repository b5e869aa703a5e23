/*
 * Forwards each call to the wrapped owner producer, without caching its result.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStoreOwner


class DocWalletOwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
