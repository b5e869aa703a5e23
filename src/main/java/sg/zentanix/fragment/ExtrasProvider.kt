/*
 * Supplies ViewModel creation extras. A non-null value from the optional producer is used first.
 * Otherwise the lazily resolved owner's default extras are used, or CreationExtras.Empty when the
 * owner has no default factory.
 */
package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ExtrasProvider(
    private val extrasProducer: (() -> Any?)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() as CreationExtras?
            ?: ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
    }
}
