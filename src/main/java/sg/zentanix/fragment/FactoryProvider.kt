/*
 * Supplies the ViewModel factory: the lazily resolved owner's default factory when the owner
 * offers one, else the fragment's own default factory. Reading ownerDelegate.value here creates
 * the owner on the first access.
 */
package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.fragment.app.Fragment

private class FactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        } ?: fragment.defaultViewModelProviderFactory
    }
}
