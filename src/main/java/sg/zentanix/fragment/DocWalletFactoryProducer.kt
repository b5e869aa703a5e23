package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.fragment.app.Fragment
import kotlin.Lazy

class DocWalletFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        // Prefers the owner's default factory when it is a HasDefaultViewModelProviderFactory. Otherwise uses the fragment's own
        // factory.
        return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
