/*
 * Supplies the creation extras for a lazily created view model from the first of three sources
 * that is available.
 */
package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras


/**
 * Delegate for default view model creation extras
 *
 */
class ExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras{
    /**
     * An explicit producer wins. Otherwise the owner's default extras are used, but only if the
     * owner implements HasDefaultViewModelProviderFactory. If neither applies, the result is
     * Empty.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
