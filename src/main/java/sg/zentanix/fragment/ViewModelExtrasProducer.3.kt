/*
 * Supplies creation extras for a lazily created view model.
 */
package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import o.ViewModelOwners

class ViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An explicit producer wins when it returns non-null. Otherwise the owner's default extras
        // are used, or Empty when the owner has no default factory.
        return extrasProducer?.invoke() ?: ViewModelOwners.ownerOf(ownerDelegate).let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
    }
}
