/*
 * Resolves ViewModel CreationExtras from a supplied producer, falling back to the owner's default
 * extras, or Empty when the owner offers none.
 */
package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras


internal class OwnerExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras
{
    // The lazy owner is read only when extrasProducer is null.
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
    ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
