package sg.zentanix.fragment

import o.CreationExtras
import o.FC
import o.HasDefaultViewModelProviderFactory
import o.ViewModelStoreOwner

/**
 * Delegate for default view model creation extras
 *
 */
class ExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras{
    /**
     * Tries the explicit extras first, then the owner's default extras, then CreationExtras.Empty,
     * so the result is never null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (FC.e(ownerDelegate) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
