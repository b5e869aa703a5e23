/*
 * Chooses a ViewModelProvider.Factory: the owner's default factory if it provides one, otherwise
 * the fragment's own default factory.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // An owner without HasDefaultViewModelProviderFactory gives null here, so the fragment's
        // factory is used instead.
        val bridge = owner.value as? HasDefaultViewModelProviderFactory
        val factory = bridge?.defaultViewModelProviderFactory
        val finalFactory = factory ?: fragment.defaultViewModelProviderFactory
        return finalFactory
    }
}
