/*
 * Works as a no-argument producer that returns the ViewModelProvider.Factory to use, resolving the
 * owner from its lazy on each call.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Prefers the owner's default factory and falls back to the fragment's.
class AuthenticationPinFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = ownerDelegate.value
        // The safe cast gives null for an owner without a default factory, and the elvis then
        // routes to the fragment's factory.
        val hasDefault = owner as? HasDefaultViewModelProviderFactory
        return hasDefault?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
