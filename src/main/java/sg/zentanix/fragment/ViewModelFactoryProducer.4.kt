/*
 * Chooses a ViewModelProvider.Factory from two sources, the owner resolved through ownerDelegate
 * and viewModelsFragment, calling ownerOf again on each invocation.
 */
package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.fragment.app.Fragment
import o.ownerOf

internal class ViewModelFactoryProducer(
    private val viewModelsFragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.ownerOf()
        // Prefer the owner's default factory, falling back to the fragment's own.
        if (owner is HasDefaultViewModelProviderFactory) {
            // Declared nullable so that a null coming from the Java getter is caught here and
            // falls through to the fragment's factory instead of being returned.
            val ownerFactory: ViewModelProvider.Factory? = owner.defaultViewModelProviderFactory
            if (ownerFactory != null) {
                return ownerFactory
            }
        }
        val factory = viewModelsFragment.defaultViewModelProviderFactory
        return factory
    }
}
