package sg.zentanix.fragment

import kotlin.Lazy
import kotlin.jvm.functions.Function0

import o.FC
import o.Hi
import o.Hl

/**
 * Owner is not read at construction; only the lazy delegate is stored until invoke.
 */
class QrScanCameraXFragmentViewModelStore(
    private val ownerDelegate: Lazy<Hl>
) : Function0<Hi> {
    override fun invoke(): Hi {
        // Store of the owner held by the lazy delegate
        return FC.e(ownerDelegate).viewModelStore
    }
}
