package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0


/**
 * Owner is not read at construction; only the lazy delegate is stored until invoke.
 */
class QrScanCameraXFragmentViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Store of the owner held by the lazy delegate
        return ownerDelegate.value.viewModelStore
    }
}
