/*
 * Returns the ViewModelStore of the owner obtained through ownerOf, looking it up on each
 * invocation rather than keeping it.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import o.ownerOf

internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.ownerOf().viewModelStore
    }
}
