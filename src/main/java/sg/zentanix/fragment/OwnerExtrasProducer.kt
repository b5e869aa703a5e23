/*
 * Produces creation extras from an optional producer, falling back to the lazily resolved owner's
 * defaults, or to empty extras when the owner has no default factory.
 */
package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,
                          private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return if (extras != null) {
            extras
        } else {
            // The owner is read only when no explicit extras were produced, so the Lazy is not
            // forced needlessly.
            val owner = ownerDelegate.value
            return if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
