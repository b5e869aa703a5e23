package sg.zentanix.fragment

import androidx.fragment.app.Fragment

import o.FC
import o.HasDefaultViewModelProviderFactory
import o.ViewModelProvider
import o.ViewModelStoreOwner

/**
 * Delegate for default view model providerfactory
 *
 */
class FactoryProducer(private val fragment: Fragment,private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory{
    /**
     * Owners without a default factory fall back to the fragment's own default factory, so a
     * factory is always returned.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (FC.e(ownerDelegate) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
