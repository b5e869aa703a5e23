package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.fragment.app.Fragment

/**
 * Simple producer function that returns the provider factory for the viewModel.
 * If the owner provides no factory, the owning fragment's default factory is used
 */
class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Falls back to the fragment's factory both when the owner is not a HasDefaultViewModelProviderFactory and when its
        // factory is null.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.let {
            it.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
