/*
 * Chooses the ViewModel factory for a lazily resolved store owner and falls back to the fragment's
 * own default factory. Both fields are set from outside before the first invoke.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer protected constructor() : () -> ViewModelProvider.Factory {
    /**
     * Both lateinit fields must be assigned before invoke, or reading them throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var ownerDelegate: Lazy<ViewModelStoreOwner>
    public lateinit var fragment: Fragment

    fun getViewModelProviderFactory(): ViewModelProvider.Factory {
        val value = ownerDelegate.value
        // An owner such as a NavBackStackEntry supplies its own factory. A bare
        // ViewModelStoreOwner falls through to the fragment's factory.
        val factoryOwner = value as? HasDefaultViewModelProviderFactory
        var defaultViewModelProviderFactory: ViewModelProvider.Factory? = null
        if (factoryOwner != null) {
            defaultViewModelProviderFactory = factoryOwner.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        val fragmentFactory = this.fragment.defaultViewModelProviderFactory
        return fragmentFactory
    }

    override fun invoke(): ViewModelProvider.Factory {
        return getViewModelProviderFactory()
    }
}
