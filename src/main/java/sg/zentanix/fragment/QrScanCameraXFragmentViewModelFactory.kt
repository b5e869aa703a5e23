package sg.zentanix.fragment

import androidx.fragment.app.Fragment

import kotlin.Lazy
import kotlin.jvm.functions.Function0

import o.FC
import o.Gs
import o.Hd
import o.Hl

class QrScanCameraXFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<Hl>
) : Function0<Hd.d> {

    override fun invoke(): Hd.d {
        // Prefer the owner's factory, else the fragment's own
        val owner = FC.e(ownerDelegate)
        // An owner that is not Gs, or one giving a null factory, both reach the fragment fallback.
        val hasDefault = owner as? Gs
        val result = hasDefault?.defaultViewModelProviderFactory
        if (result != null) {
            return result
        }
        return fragment.defaultViewModelProviderFactory
    }
}
