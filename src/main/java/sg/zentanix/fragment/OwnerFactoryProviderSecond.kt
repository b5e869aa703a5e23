package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.FC
import o.HasDefaultViewModelProviderFactory
import o.ViewModelProvider
import o.ViewModelStoreOwner

internal class OwnerFactoryProviderSecond(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory
{
    // Prefers the owner's default factory. Otherwise uses the fragment's factory, even though the
    // store comes from the owner.
    override fun invoke(): ViewModelProvider.Factory = FC.e(ownerDelegate).let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
