/*
 * Supplies CreationExtras through a no-argument function. It tries an explicit extras producer
 * first, then the default extras of the owner. The owner is resolved from its Lazy only when the
 * function is called, not when it is constructed.
 */
package sg.zentanix.sgnotify.fragment

import kotlin.Lazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class InboxApiCallFragmentCreationExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : (() -> CreationExtras) {
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * invoke lets an instance stand in wherever a () -> CreationExtras lambda is expected.
     */
    public override operator fun invoke(): CreationExtras = getCreationExtras()

    public fun getCreationExtras(): CreationExtras {
        (extrasProducer?.let{ it() })?.let { return it }
        // Fall back to the owner's default extras, or empty extras when it has none
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
