/*
 * Returns the CreationExtras used when a ViewModel is created. The producer's result is used if
 * the producer exists and returns non-null. Otherwise the extras come from the lazily resolved
 * owner.
 */
package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0


class QrScanCameraXFragmentCreationExtras(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val result = extrasProducer.invoke()
            if (result != null) return result
        }

        // Fall back to the owner's extras, or the empty extras object
        val owner = ownerDelegate.value
        // The owner's lazy value is only resolved on this fallback path. An owner without a
        // default factory interface gets CreationExtras.Empty.
        val hasDefault = owner as? HasDefaultViewModelProviderFactory
        return hasDefault?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
