package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import kotlin.Lazy
import o.FC
import o.Gs
import o.Hd
import o.Hl

class CdiSwitchFragmentOwnerFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<Hl>,
) : () -> Hd.d {
    override fun invoke(): Hd.d {
        val owner = FC.e(ownerDelegate)
        // If the owner is not Gs or gives no factory, the fragment's own factory is used.
        return if (owner is Gs) {
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
