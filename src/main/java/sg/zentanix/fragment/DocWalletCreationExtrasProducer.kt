/*
 * Supplies CreationExtras for a view model lookup. A non-null result from the explicit producer
 * wins. Otherwise it uses the lazily resolved owner's default extras, and CreationExtras.Empty
 * when the owner offers none. The owner delegate is read only when the producer is absent or
 * returns null.
 */
package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class DocWalletCreationExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        val owner = ownerDelegate.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        return if (factoryOwner != null) {
            factoryOwner.defaultViewModelCreationExtras
        } else {
            // Used when the owner is not a HasDefaultViewModelProviderFactory.
            CreationExtras.Empty
        }
    }
}
