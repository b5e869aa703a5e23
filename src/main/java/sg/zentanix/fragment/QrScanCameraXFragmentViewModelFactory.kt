package sg.zentanix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.fragment.app.Fragment

import kotlin.Lazy
import kotlin.jvm.functions.Function0


class QrScanCameraXFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's factory, else the fragment's own
        val owner = ownerDelegate.value
        // An owner that is not HasDefaultViewModelProviderFactory, or one giving a null factory, both reach the fragment fallback.
        val hasDefault = owner as? HasDefaultViewModelProviderFactory
        val result = hasDefault?.defaultViewModelProviderFactory
        if (result != null) {
            return result
        }
        return fragment.defaultViewModelProviderFactory
    }
}
