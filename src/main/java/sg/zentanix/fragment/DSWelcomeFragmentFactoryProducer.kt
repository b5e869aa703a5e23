/*
 * Chooses the view-model factory. It uses the owner's default factory when the owner provides one,
 * and otherwise the fragment's default factory. The lazy owner is resolved only when this is
 * called.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

import kotlin.Lazy

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DSWelcomeFragmentFactoryProducer(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = with(owner.value) {
        if (this is HasDefaultViewModelProviderFactory)
            defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}
