/*
 * Chooses the ViewModel factory. It uses the lazily resolved owner's default factory when the
 * owner exposes one, and otherwise falls back to the fragment's own default factory. Calling it
 * resolves the lazy owner if that has not happened yet.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class FactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        if (factoryOwner != null) {
            val factory = factoryOwner.defaultViewModelProviderFactory
            if (factory != null) return factory
        }
        return fragment.defaultViewModelProviderFactory
    }
}
