/*
 * Chooses the view model factory for a view model whose store owner comes from a lazy delegate.
 */
package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.fragment.app.Fragment
import o.ViewModelOwners

class ViewModelFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelOwners.ownerOf(ownerDelegate).let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                // An owner with defaults supplies its own factory, falling back to the fragment's
                // factory if that is null. Other owners always get the fragment's factory.
                owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
