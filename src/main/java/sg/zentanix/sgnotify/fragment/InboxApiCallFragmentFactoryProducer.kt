/*
 * Supplies a ViewModelProvider.Factory through a no-argument function, taking the owner's default
 * factory first and the fragment's own otherwise.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment
import kotlin.Lazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class InboxApiCallFragmentFactoryProducer protected constructor() : (() -> ViewModelProvider.Factory) {
    /**
     * Both lateinit fields must be assigned before invoke, since reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ownerDelegate: Lazy<ViewModelStoreOwner>

    private lateinit var fragment: Fragment

    public override operator fun invoke(): ViewModelProvider.Factory = getViewModelProviderFactory()

    public fun getViewModelProviderFactory(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            // The elvis covers a null default factory from the owner, while owners without
            // HasDefaultViewModelProviderFactory go straight to the fragment.
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else fragment.defaultViewModelProviderFactory
    }
}
