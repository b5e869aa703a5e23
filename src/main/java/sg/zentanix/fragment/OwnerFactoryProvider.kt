package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.FC
import o.HasDefaultViewModelProviderFactory
import o.ViewModelProvider
import o.ViewModelStoreOwner

internal class OwnerFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory
{
    // Prefers the owner's default factory and falls back to the fragment's when the owner provides
    // none.
    override fun invoke(): ViewModelProvider.Factory = FC.e(ownerDelegate).let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
