package sg.zentanix.fragment

import o.CreationExtras
import o.FC
import o.HasDefaultViewModelProviderFactory
import o.ViewModelStoreOwner

internal class OwnerExtrasProviderSecond(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras
{
    // A non-null producer takes precedence. Otherwise the owner's extras, or Empty when the owner
    // has no default factory.
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
    FC.e(ownerDelegate).let { owner ->
        if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
