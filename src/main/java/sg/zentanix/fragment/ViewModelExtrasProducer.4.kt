/*
 * Supplies the CreationExtras for building a ViewModel: the explicit extrasProducer wins when one
 * is given, and otherwise the owner reached through ownerDelegate decides.
 */
package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import o.ownerOf

internal class ViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The safe call yields null only when no extrasProducer was passed, and only then is the
        // owner consulted.
        val extras = extrasProducer?.invoke()
        if (extras != null) return extras
        // No explicit extras: use the owner's defaults, or empty extras if it has none.
        val owner = ownerDelegate.ownerOf()
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
