/*
 * Gives the view model factory, taken from the owner when the owner offers a default factory and
 * from the fragment otherwise.
 */
package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.fragment.app.Fragment


/**
 * Delegate for default view model providerfactory
 *
 */
class FactoryProducer(private val fragment: Fragment,private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory{
    /**
     * Reading ownerDelegate.value resolves the lazy owner here, so the owner must be ready when
     * the factory is first needed.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
