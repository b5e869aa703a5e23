/*
 * Supplies the CreationExtras used when a ViewModel is built. It falls back to the owner's default
 * extras when the producer is missing or returns null, and to empty extras when the owner offers
 * no defaults.
 */
package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        // Extras from the producer take precedence over the owner's defaults
        extrasProducer?.invoke()?.let { return it }
        // The lazy owner is resolved only on this fallback path, so a producer that returns extras
        // never forces it.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
