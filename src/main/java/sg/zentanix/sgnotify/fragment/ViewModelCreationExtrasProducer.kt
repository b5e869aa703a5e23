/*
 * Supplies CreationExtras for a ViewModel from a lazily resolved store owner.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    private val extrasProducer: Function0<CreationExtras?>? = null

    fun getCreationExtras(): CreationExtras {

        // Non-null extras from extrasProducer win. Otherwise the result comes from the owner.
        val extras = extrasProducer?.let { it() }
        if (extras != null) {
            return extras
        }
        val value = this.ownerDelegate.value
        // An owner that doesn't implement HasDefaultViewModelProviderFactory gets
        // CreationExtras.Empty instead of defaults.
        val factoryOwner = value as? HasDefaultViewModelProviderFactory
        return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    }

    override fun invoke(): CreationExtras {
        return getCreationExtras()
    }
}
