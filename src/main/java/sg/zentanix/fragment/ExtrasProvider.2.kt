/*
 * Resolves ViewModel CreationExtras: an explicit producer's result wins, then the owner's default
 * extras, then CreationExtras.Empty.
 */
package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Reading owner.value forces the lazy owner only when no producer is given.
        val bridge = (owner.value as? HasDefaultViewModelProviderFactory)
            ?: return CreationExtras.Empty
        return bridge.defaultViewModelCreationExtras
    }
}
