/*
 * Supplies view-model creation extras. It uses the caller's producer when one is given, otherwise
 * the owner's default extras, or empty extras if the owner has no defaults.
 */
package sg.zentanix.fragment

import kotlin.Lazy

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DSWelcomeFragmentExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.run { invoke() } ?: run {
        with(owner.value) {
            if (this is HasDefaultViewModelProviderFactory) defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
    }
}
