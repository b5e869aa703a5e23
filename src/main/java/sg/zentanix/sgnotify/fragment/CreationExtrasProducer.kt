/*
 * Supplies CreationExtras for a view model request. The owner is resolved lazily and only when
 * invoked, and empty extras are used when that owner offers no defaults.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Reading the lazy value here delays owner lookup until extras are actually requested.
        val storeOwner = ownerDelegate.value
        val extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        return extras
    }
}
