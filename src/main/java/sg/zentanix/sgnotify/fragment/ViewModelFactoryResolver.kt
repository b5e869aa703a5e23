/*
 * Picks the ViewModelProvider.Factory for a view model, using the lazily resolved owner's default
 * factory when the owner provides one and the fragment's own default factory otherwise.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryResolver(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = resolveViewModelFactory()

    private fun resolveViewModelFactory(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        // For example, an owner that is only a ViewModelStoreOwner yields null above, so the
        // fragment's factory is returned.
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
