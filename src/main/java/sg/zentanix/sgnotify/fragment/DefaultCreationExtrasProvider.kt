package sg.zentanix.sgnotify.fragment

import o.CreationExtras
import o.HasDefaultViewModelProviderFactory
import o.ViewModelStoreOwner

/**
 * The owner is resolved only on first request, and a value that is not a ViewModelStoreOwner fails
 * the cast.
 */
class DefaultCreationExtrasProvider(private val owner: Lazy<Any?>) : () -> CreationExtras {
    private val extrasProducer: (() -> Any?)? = null

    override fun invoke(): CreationExtras = getDefaultCreationExtras()

    // Falls back to the owner's default extras, or to empty extras when it has none
    fun getDefaultCreationExtras(): CreationExtras =
        extrasProducer?.invoke() as CreationExtras?
            ?: (owner.value as ViewModelStoreOwner).let { o ->
                if (o is HasDefaultViewModelProviderFactory) o.defaultViewModelCreationExtras
                else CreationExtras.Empty
            }
}
