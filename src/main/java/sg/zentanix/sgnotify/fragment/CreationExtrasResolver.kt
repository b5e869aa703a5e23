/*
 * Supplies CreationExtras for view model creation by checking an extras producer first, then the
 * lazily resolved owner's default extras when the owner has a default factory, and
 * CreationExtras.Empty otherwise.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasResolver(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    /**
     * Always null here, so every call falls through to the owner.
     */
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras = resolveCreationExtras()

    private fun resolveCreationExtras(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) return extras
        // Reading the lazy value forces the owner to be resolved on the first request.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
