/*
 * Chooses the ViewModelProvider.Factory for a view model. It uses the owner's default factory when
 * the owner exposes one, and otherwise the fragment's own default factory.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryProducer protected constructor() : () -> ViewModelProvider.Factory {
    /**
     * Both lateinit fields must be assigned before invoke runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var ownerDelegate: Lazy<ViewModelStoreOwner>
    internal lateinit var fragment: Fragment

    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = ownerDelegate.value
        val factoryOwner = storeOwner as? HasDefaultViewModelProviderFactory
        // A null factory from the owner is never returned, because the fragment's factory covers
        // that case.
        return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
