package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.HasDefaultViewModelProviderFactory
import o.ViewModelDelegates
import o.ViewModelProvider
import o.ViewModelStoreOwner

private class FactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Prefers the owner's default factory. An owner without a default factory falls back to the
     * fragment's own default factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ViewModelDelegates.ownerOf(ownerDelegate)
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        } ?: fragment.defaultViewModelProviderFactory
    }
}
